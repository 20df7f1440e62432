package app.bratevik.viewmodel

/**
 * The downloads that the tabs need could not be worked out.
 */
class CalculationErrorState : ViewState()
