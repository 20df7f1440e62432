package app.ixvitix.factory

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

/**
 * Consumer that is called when the quick list state of a law norm item has been toggled
 */
class QuickListToggledConsumer(private val viewModel: GarneNexFragmentViewModel,
                               private val garneNex: GarneNexEntity) : Consumer<Boolean> {
    /**
     * Accept the data from the observable
     * @param isInQuickList the status if the law norm item is now in the quick list or not
     */
    override fun accept(isInQuickList: Boolean?) {
        viewModel.logger.log("Toggled quick list state of law norm $garneNex; is now in quick list: $isInQuickList.")
        // Both reloads are needed because the quick list flag lives in the norm state and the
        // quick list itself is held separately.
        viewModel.loadGarneNexState()
        viewModel.loadQuickListState()
    }
}
