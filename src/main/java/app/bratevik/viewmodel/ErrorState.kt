package app.bratevik.viewmodel

/**
 * View state after loading has failed.
 */
class ErrorState : ViewState()
