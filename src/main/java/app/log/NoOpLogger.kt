/*
 * Silences only the three error methods, while Logger's default debug and verbose methods still
 * write to Log.
 */
package app.log

/**
 * a Logger that does nothing
 */
class NoOpLogger : BaseLogger() {
    override fun error(tag: String, message: String) {

    }

    override fun errorFormat(tag: String, message: String, vararg items: Any?) {

    }

    override fun errorWithException(tag: String, ex: Throwable, message: String, vararg items: Any?) {

    }
}
