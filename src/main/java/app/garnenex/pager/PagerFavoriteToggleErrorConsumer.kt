/*
 * Error consumer that logs a failed favorite toggle for the given law norm under a fixed tag.
 */
package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.functions.Consumer

class PagerFavoriteToggleErrorConsumer(private val viewModel: GarneNexPagerViewModel,
                                       private val garneNex: GarneNexEntity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.logger.error("GarneNexPagerFragmentViewModel", "Error while toggling favorite state of law norm $garneNex")

    }
}
