/*
 * Two country codes, DE and AT, offered as a closed set of choices.
 */
package app.core

enum class CountryCode {
	DE,
	AT
}
