package app.ixvitix.factory

import io.reactivex.functions.Consumer

/**
 * Consumer to update the [GarneNexFragmentViewModel.textLegacy] when the law norm data was loaded
 */
class LoadedStateConsumer(private val viewModel: GarneNexFragmentViewModel) : Consumer<GarneNexFragmentViewModel.GarneNexDataLegacy> {
    /**
     * Accept the data from the observable
     */
    override fun accept(data: GarneNexFragmentViewModel.GarneNexDataLegacy) {
        // setValue must run on the main thread, so the source Single is expected to be observed
        // there.
        viewModel.textLegacy.setValue(data)
    }
}
