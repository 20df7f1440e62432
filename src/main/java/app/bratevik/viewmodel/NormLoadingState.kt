/*
 * Another NormViewState case, likewise holding no fields.
 */
package app.bratevik.viewmodel

class NormLoadingState : NormViewState()
