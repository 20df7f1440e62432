/*
 * RxJava error handler for loading favorites: logs the failure with its message and, only while
 * search is enabled, ends the loading indicator.
 */
package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import io.reactivex.functions.Consumer

class FavoritesErrorConsumer<T>(val viewModel: DashboardOverviewFragmentViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // Any value that is not a Throwable throws ClassCastException here.
        val throwable = t as Throwable
        viewModel.logger.errorWithException("DashboardOverviewFragmentViewModel",
                throwable,
                "Error while loading favorites: %s.",
                throwable.message.toString())
        if (viewModel.searchEnabled) {
            viewModel.areFavoritesLoading.value = false
        }
    }
}
