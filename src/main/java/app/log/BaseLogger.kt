package app.log

/**
 * the base class for logger classes, containing the enabled/disabled attributes
 */
abstract class BaseLogger : Logger {
    @JvmField
    var traceEnabled = true
    @JvmField
    var fileEnabled = false
    @JvmField
    var consoleEnabled = false
    @JvmField
    var errorEnabled = true
    /**
     * AndroidLogger checks this together with errorEnabled before every error call.
     */
    @JvmField
    var enabled = true

    final override fun setTraceEnabled(state: Boolean) {
        this.traceEnabled = state
    }

    final override fun setFileEnabled(state: Boolean) {
        this.fileEnabled = state
    }

    final override fun setConsoleEnabled(state: Boolean) {
        this.consoleEnabled = state
    }

    final override fun setErrorEnabled(state: Boolean) {
        this.errorEnabled = state
    }
}
