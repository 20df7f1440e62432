/*
 * Logs through the view model's logger that toggling the quick-list state of garneNex failed,
 * under the same tag the other consumers use.
 */
package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

class ToggleQuickListErrorHandler(
    val viewModel: GarneNexPagerViewModel,
    val garneNex: GarneNexEntity
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.logger.error(
            "GarneNexPagerFragmentViewModel",
            "Error while toggling quick list state of law norm $garneNex"
        )
    }
}
