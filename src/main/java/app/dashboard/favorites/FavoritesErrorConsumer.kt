package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import h0.a.w.e

class FavoritesErrorConsumer<T>(val viewModel: DashboardOverviewFragmentViewModel) : e<T> {
    override fun a(t: T) {
        val throwable = t as Throwable
        viewModel.logger.e("DashboardOverviewFragmentViewModel",
                throwable,
                "Error while loading favorites: %s.",
                throwable.message)
        // Only the loading flag is cleared here; searchEnabled stays true, unlike the success
        // path, and the current favorites are left unchanged.
        if (viewModel.searchEnabled) {
            viewModel.areFavoritesLoading.b(false)
        }
    }
}
