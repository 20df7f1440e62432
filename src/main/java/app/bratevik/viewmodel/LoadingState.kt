package app.bratevik.viewmodel

/**
 * View state after the user said No to a download the tabs need (the user abort message).
 */
class LoadingState : ViewState()
