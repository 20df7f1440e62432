package app.ixvitix.factory

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

/**
 * Consumer that prints any error that occurs while toggling the quick list state of the law item
 */
class QuickListToggleErrorConsumer(private val viewModel: GarneNexFragmentViewModel,
                                   private val garneNex: GarneNexEntity) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // Logs only; the shown state is left unchanged after a failed toggle.
        viewModel.logger.error(TAG, throwable,"Error while toggling quick list state of law norm $garneNex")
    }

    companion object {
        private const val TAG = "GarneNexFragmentViewModel"
    }
}
