package app.bratevik.viewmodel

/**
 * View state while the content is being loaded.
 */
class LoadingState : ViewState()
