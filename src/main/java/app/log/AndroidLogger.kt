/*
 * Writes error logs through Log.e, gated by the enabled flags inherited from BaseLogger.
 */
package app.log

import android.util.Log

class AndroidLogger : BaseLogger() {
    override fun error(tag: String, message: String) {
        // Logs only when both errorEnabled and enabled are true.
        if (errorEnabled && enabled) {
            Log.e(tag, message)
        }
    }

    override fun errorFormat(tag: String, message: String, vararg items: Any?) {
        if (errorEnabled && enabled) {
            // Formatting happens only after the flags pass, so a disabled logger never runs
            // String.format.
            Log.e(tag, String.format(message, *items))
        }
    }

    override fun errorWithException(tag: String, ex: Throwable, message: String, vararg items: Any?) {
        if (errorEnabled && enabled) {
            Log.e(tag, String.format(message, *items), ex)
        }
    }
}
