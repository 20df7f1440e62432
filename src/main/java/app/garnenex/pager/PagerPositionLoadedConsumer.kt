package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

class PagerPositionLoadedConsumer(
    val viewModel: GarneNexPagerFragmentViewModel,
    val garneNex: GarneNexEntity
) : Consumer<GarneNexPagerFragmentViewModel.GarneNexPosition> {
    override fun accept(it: GarneNexPagerFragmentViewModel.GarneNexPosition) {
        viewModel.logger.logTrace("Successfully loaded pager position of garneNexEntity: $garneNex. Position: ${it.position}")
        // Publishes the position to pagerPositionSubject for the pager.
        viewModel.pagerPositionSubject.onNext(it)
    }
}
