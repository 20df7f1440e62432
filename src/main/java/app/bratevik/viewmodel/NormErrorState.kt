/*
 * A NormViewState case holding no data of its own.
 */
package app.bratevik.viewmodel

class NormErrorState : NormViewState()
