package app.bratevik.viewmodel

/**
 * View state after a download the tabs need failed otherwise (the general network error).
 */
class ErrorState : ViewState()
