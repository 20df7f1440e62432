package app.bratevik.viewmodel

/**
 * All law lists and laws of the tabs are in place; the tabs are shown.
 */
class BrateVikEventNoDownloadsRequired : NormViewState()
