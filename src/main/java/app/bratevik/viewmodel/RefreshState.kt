package app.bratevik.viewmodel

/**
 * View state after a download the tabs need found no network.
 */
class RefreshState : ViewState()
