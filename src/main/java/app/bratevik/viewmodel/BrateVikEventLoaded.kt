/*
 * Marker view state that adds no fields to NormViewState.
 */
package app.bratevik.viewmodel

class BrateVikEventLoaded : NormViewState()
