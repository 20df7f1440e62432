/*
 * Sealed root of view states, so a when can cover every case.
 */
package app.bratevik.viewmodel

sealed class ViewState
