package app.drawer

/**
 * A concrete [Function] that always returns false.
 */
object AlwaysFalseFunction : () -> Boolean {
    /**
     * Used wherever a no-argument Boolean callback is required but should always answer false.
     */
    override fun invoke(): Boolean {
        return false
    }
}
