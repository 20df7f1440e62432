package app.bratevik.viewmodel

/**
 * Law lists or laws of the tabs are missing and are downloaded before the tabs are shown.
 */
class BrateVikEventDownloadsRequired : NormViewState()
