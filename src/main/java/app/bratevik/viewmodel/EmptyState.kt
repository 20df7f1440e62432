/*
 * A ViewState case with no data of its own.
 */
package app.bratevik.viewmodel

class EmptyState : ViewState()
