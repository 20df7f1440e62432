/*
 * Immutable pairing of a ResolvedType with a Boolean flag, set at construction.
 */
package app.types.tokens

import app.types.model.ResolvedType

class TypeInfo(val type: ResolvedType, val flag: Boolean)
