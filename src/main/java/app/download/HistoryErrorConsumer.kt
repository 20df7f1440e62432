/*
 * Rx error consumer that logs, through the view model's logger, a failure to add the given
 * GarneNex entry to history.
 */
package app.download

import app.law.entries.GarneNex

import io.reactivex.functions.Consumer

class HistoryErrorConsumer<T>(
    private val viewModel: HistoryViewModel,
    private val userGarneNexEntity: GarneNex
) : Consumer<T> {
    override fun accept(t: T) {
        (t as Throwable).let {
            viewModel.logger.errorWithException(
                "AndroidXHistoryViewModelBase",
                it,
                "Error while adding UserGarneNexEntity %s to history: %s",
                userGarneNexEntity.toString(),
                it.message
            )
        }
    }
}
