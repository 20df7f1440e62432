/*
 * Applies a loaded LawNormsResult to the view model. It stores the result in garneNexState,
 * publishes it on initialGarneNexSubject, then picks one entry to show.
 */
package app.garnenex.pager

import app.law.entity.LawEntity
import io.reactivex.functions.Consumer

class InitialGarneNexLoadedConsumer(
    val viewModel: GarneNexPagerViewModel,
    val garneNexIdentifier: LawEntity
) : Consumer<GarneNexPagerViewModel.LawNormsResult> {
    override fun accept(it: GarneNexPagerViewModel.LawNormsResult) {
        viewModel.logger.logTrace("Loaded initial law norm for garneNexIdentifier ${viewModel.garneNexIdentifier}: ${it.selectedIndex}")
        // Subject observers get the result before showGarneNex runs.
        viewModel.garneNexState.value = it
        viewModel.initialGarneNexSubject.onNext(it)

        if (it.lawNorms.isNotEmpty()) {
            // A selectedIndex of -1 (no match) falls back to the first entry, so -1 becomes 0
            // while 3 stays 3. When lawNorms is empty, no entry is shown at all.
            val selectedIndex = it.selectedIndex.takeIf { i -> i > -1 } ?: 0
            viewModel.showGarneNex(it.lawNorms[selectedIndex])
        }
    }
}
