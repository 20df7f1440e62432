package app.ixvitix.factory

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

/**
 * Consumer that is called with any error that occurs while toggling the favorite state of a law norm item
 */
class FavoriteToggleErrorConsumer(private val viewModel: GarneNexFragmentViewModel,
                                  private val garneNex: GarneNexEntity) : Consumer<Throwable> {
    /**
     * Accept the data from the observable
     * @param throwable the throwable that occurred
     */
    override fun accept(throwable: Throwable) {
        // The tag is shared with the view model's logger entries; the throwable is passed so its
        // stack trace is logged.
        viewModel.logger.error(TAG, throwable,"Error while toggling favorite state of law norm $garneNex")
    }

    companion object {
        private const val TAG = "GarneNexFragmentViewModel"
    }
}
