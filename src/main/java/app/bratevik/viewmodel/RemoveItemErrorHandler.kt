/*
 * Error consumer for removing one item: logs the throwable together with the failed position, then
 * marks the view model uninitialized.
 */
package app.bratevik.viewmodel

import io.reactivex.functions.Consumer

internal class RemoveItemErrorHandler(
    private val viewModel: BrateVikFragmentViewModel,
    private val position: Int
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.logger.errorWithException(
            "BrateVikFragmentViewModel",
            t,
            "Error while removing item at position $position: ${t.message}"
        )
        viewModel.initialized = false
    }
}
