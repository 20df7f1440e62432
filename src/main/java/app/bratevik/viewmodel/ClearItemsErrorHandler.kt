/*
 * Error consumer for clearing all items: logs the throwable with the view model's logger, then
 * marks the view model uninitialized.
 */
package app.bratevik.viewmodel

import io.reactivex.functions.Consumer

internal class ClearItemsErrorHandler(
    private val viewModel: BrateVikFragmentViewModel
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.logger.errorWithException(
            "BrateVikFragmentViewModel",
            t,
            "Error while removing all law view items: ${t}"
        )
        viewModel.initialized = false
    }
}
