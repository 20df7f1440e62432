package app.bratevik.viewmodel

/**
 * View state once content is available to show.
 */
class ContentState : ViewState()
