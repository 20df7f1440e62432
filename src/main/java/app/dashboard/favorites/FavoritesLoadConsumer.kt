package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import h0.a.w.e

class FavoritesLoadConsumer<T>(val viewModel: DashboardOverviewFragmentViewModel) : e<T> {
    override fun a(t: T) {
        val favorites = t as List<*>

        // Loading flag and search mode are reset only while search is enabled; favorites are
        // published on every emission regardless.
        if (viewModel.searchEnabled) {
            viewModel.areFavoritesLoading.b(false)
            viewModel.searchEnabled = false
        }
        viewModel.favorites.b(favorites)
    }
}
