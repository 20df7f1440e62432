package app.log

import android.util.Log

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
     * print an error message with its error; the items are formatted into it as in
     * errorWithException, a message without items stands as it is
     */
    fun error(tag: String, ex: Throwable, message: String, vararg items: Any?) =
        errorWithException(tag, ex, if (items.isEmpty()) message.replace("%", "%%") else message, *items)

    /**
     * print a debug message
     */
    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    fun debug(message: String?) = debug("Lawdroid", message)

    fun debugFormat(tag: String, message: String, vararg items: Any?) = debug(tag, String.format(message, *items))

    /**
     * print a verbose message
     */
    fun verbose(tag: String, message: String?) {
        Log.v(tag, message ?: "")
    }

    fun log(message: String?) = debug(message)

    fun logTrace(message: String?) = verbose("Lawdroid", message)

    /**
     * log the user's choice on usage tracking (intro privacy slide)
     */
    fun logTrackingAccepted(accepted: Boolean) = debug("Lawdroid", "Tracking accepted: $accepted")

    /**
     * log the user's choice on crash reports (intro privacy slide)
     */
    fun logCrashlyticsAccepted(accepted: Boolean) = debug("Lawdroid", "Crash reports accepted: $accepted")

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
