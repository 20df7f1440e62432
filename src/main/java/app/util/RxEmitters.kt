package app.util

import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter

/**
 * Runs the block; an exception goes to the emitter as its error unless the emitter is disposed.
 */
inline fun CompletableEmitter.runSafe(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        // A disposed emitter has no subscriber left to receive the error.
        if (!isDisposed) onError(e)
    }
}

/**
 * The block must emit the value itself; only failures are routed here.
 */
inline fun <T> SingleEmitter<T>.runSafe(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        if (!isDisposed) onError(e)
    }
}
