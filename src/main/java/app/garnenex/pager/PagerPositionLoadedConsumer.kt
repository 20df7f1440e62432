/*
 * Traces a loaded pager position and passes it unchanged to pagerPositionSubject. That includes
 * the -1 that PagerPositionLoader emits when the entity is not in the list.
 */
package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

class PagerPositionLoadedConsumer(
    val viewModel: GarneNexPagerViewModel,
    val garneNex: GarneNexEntity
) : Consumer<GarneNexPagerViewModel.GarneNexPosition> {
    override fun accept(it: GarneNexPagerViewModel.GarneNexPosition) {
        viewModel.logger.logTrace("Successfully loaded pager position of garneNexEntity: $garneNex. Position: ${it.position}")
        viewModel.pagerPositionSubject.onNext(it)
    }
}
