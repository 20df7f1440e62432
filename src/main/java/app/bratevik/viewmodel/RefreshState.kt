package app.bratevik.viewmodel

/**
 * View state while already shown content is being refreshed.
 */
class RefreshState : ViewState()
