/*
 * Sealed token base: subclasses live in this package and module, allowing exhaustive when-checks.
 */
package app.types.tokens

sealed class TypeToken
