/*
 * Traces a loaded GarneNexPosition and passes it unchanged to the view model's
 * bottomSheetPositionSubject. A position of -1, which BottomSheetPositionLoader emits when the
 * entity is absent, is passed on the same way.
 */
package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

class BottomSheetPositionLoadedConsumer(
    val viewModel: GarneNexPagerViewModel,
    val garneNex: GarneNexEntity
) : Consumer<GarneNexPagerViewModel.GarneNexPosition> {
    override fun accept(it: GarneNexPagerViewModel.GarneNexPosition) {
        viewModel.logger.logTrace("Successfully loaded bottom sheet position of garneNexEntity: $garneNex. Position: ${it.position}")
        viewModel.bottomSheetPositionSubject.onNext(it)
    }
}
