/*
 * Logs each received error as an exception through the view model's logger.
 */
package app.bratevik.viewmodel

import io.reactivex.functions.Consumer

class ItemUpdateErrorConsumer<T>(private val viewModel: BrateVikFragmentViewModel) : Consumer<T> {

    override fun accept(t: T) {
        // The cast needs a Throwable; other values throw ClassCastException.
        viewModel.logger.errorWithException(
                "BrateVikFragmentViewModel",
                t as Throwable,
                "An error occurred while updating updating law view item: %s",
                t.message.toString())
    }
}
