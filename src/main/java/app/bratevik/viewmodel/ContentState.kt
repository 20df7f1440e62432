package app.bratevik.viewmodel

/**
 * View state after a download the tabs need found a network the settings don't allow.
 */
class ContentState : ViewState()
