package app.ixvitix.factory

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

/**
 * Consumer to log the loaded state and update the [GarneNexFragmentViewModel.garneNexState]
 */
class LoadedStateLogConsumer(private val viewModel: GarneNexFragmentViewModel,
                             private val garneNex: GarneNexEntity, private val refreshAfterLoad: Boolean) : Consumer<GarneNexFragmentViewModel.GarneNexState> {
    /**
     * Accept the data from the observable
     */
    override fun accept(state: GarneNexFragmentViewModel.GarneNexState) {
        // The log is written before the state is set, so a failing setValue still leaves a log
        // entry.
        viewModel.logger.log("Successfully loaded state of law norm $garneNex: Favorite: ${state.isFavorite}, Labels: ${state.hasLabel}, QuickList: ${state.isInQuickList}.")
        // setValue must run on the main thread.
        viewModel.garneNexState.setValue(state)
        // create a new quick list state with the new value of the in quick list field that we just have loaded
        if (refreshAfterLoad) viewModel.loadQuickListState()
    }
}
