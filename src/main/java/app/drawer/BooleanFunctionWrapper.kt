package app.drawer

import e0.w.b0.c.b

/**
 * Adapts a Kotlin lambda to the b interface by calling it from a().
 */
class BooleanFunctionWrapper(private val callback: () -> Boolean) : b {
    override fun a(): Boolean = callback()
}
