/*
 * Logs a failed bottom sheet position lookup for one GarneNexEntity through the view model's
 * logger, with the entity, the throwable and its message. It emits nothing and rethrows nothing.
 */
package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

class BottomSheetPositionErrorConsumer(
    val viewModel: GarneNexPagerViewModel,
    val garneNex: GarneNexEntity
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.logger.errorWithException(
            "GarneNexPagerFragmentViewModel",
            it,
            "Error while loading bottom sheet position of garneNexEntity $garneNex: ${it.message}"
        )
    }
}
