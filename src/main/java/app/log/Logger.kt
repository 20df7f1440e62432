package app.log

/**
 * a system to print logs
 */
interface Logger {
    /**
     * print an error message
     */
    fun error(tag: String, message: String)

    /**
     * format through String.format and append the message
     */
    fun errorFormat(tag: String, message: String, vararg items: Any?)

    /**
     * format through String.format and append the message and the error
     */
    fun errorWithException(tag: String, ex: Throwable, message: String, vararg items: Any?)

    /**
     * enable trace
     */
    fun setTraceEnabled(state: Boolean)

    /**
     * enable file
     */
    fun setFileEnabled(state: Boolean)

    /**
     * enable console
     */
    fun setConsoleEnabled(state: Boolean)

    /**
     * enable error
     */
    fun setErrorEnabled(state: Boolean)
}
