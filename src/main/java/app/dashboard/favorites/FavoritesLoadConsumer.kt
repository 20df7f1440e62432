/*
 * Publishes a successfully loaded favorites list to the view model, first ending the loading state
 * if search was enabled.
 */
package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import app.law.entries.FavoriteItem
import io.reactivex.functions.Consumer

class FavoritesLoadConsumer<T>(val viewModel: DashboardOverviewFragmentViewModel) : Consumer<T> {
    override fun accept(t: T) {
        @Suppress("UNCHECKED_CAST")
        val favorites = t as List<FavoriteItem>

        if (viewModel.searchEnabled) {
            viewModel.areFavoritesLoading.value = false
            // Later deliveries skip this block until search is enabled again.
            viewModel.searchEnabled = false
        }
        viewModel.favorites.value = favorites
    }
}
