package app.ixvitix.factory

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

/**
 * Consumer to log an error that occurred while loading the state of a law norm
 */
class LoadStateErrorConsumer(private val viewModel: GarneNexFragmentViewModel,
                             private val garneNex: GarneNexEntity) : Consumer<Throwable> {
    /**
     * Accept the error from the observable
     */
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        // The message and norm are also passed as separate trailing arguments, in addition to
        // being embedded in the text.
        viewModel.logger.error(TAG,  throwable,
                "Error while loading state of law norm $garneNex: ${throwable.message}", garneNex.toString() , throwable.message)
    }

    /**
     * Tag for this class
     */
    companion object {
        /**
         * Uses the view model's tag, so these entries share its log category.
         */
        private val TAG = "GarneNexFragmentViewModel"
    }
}
