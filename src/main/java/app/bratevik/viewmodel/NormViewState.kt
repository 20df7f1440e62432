/*
 * Sealed root of norm states; subclasses stay in this package and module.
 */
package app.bratevik.viewmodel

sealed class NormViewState
