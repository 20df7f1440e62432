/*
 * TypeToken subtype carrying a single immutable string value per instance.
 */
package app.types.tokens

class StringToken(val value: String) : TypeToken()
