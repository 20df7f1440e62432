/*
 * Logs a failed pager position lookup for one GarneNexEntity, with the throwable and its message.
 * It sends nothing to pagerPositionSubject for that request.
 */
package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

class PagerPositionErrorConsumer(
    val viewModel: GarneNexPagerViewModel,
    val garneNex: GarneNexEntity
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.logger.errorWithException(
            "GarneNexPagerFragmentViewModel",
            it,
            "Error while loading pager position of garneNexEntity $garneNex: ${it.message}"
        )
    }
}
