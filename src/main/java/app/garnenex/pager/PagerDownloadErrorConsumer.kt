/*
 * Error consumer for the pager load job that logs the throwable, its message and the job context's
 * law norm.
 */
package app.garnenex.pager

import io.reactivex.functions.Consumer

internal class PagerDownloadErrorConsumer(private val mJobContext: GarneNexPagerViewModel.GarneNexPagerLoadContext) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        mJobContext.viewModel.logger.error("GarneNexPagerFragmentViewModel", throwable,
                "Error while download law and law list of law ${mJobContext.garneNex}: ${throwable.message}")
    }
}
