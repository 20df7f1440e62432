package app.dashboard.favorites

import app.settings.BaseListSettings
import app.settings.ListSettings
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import app.law.registry.ProviderItemHolder
import app.util.LawNormItemListUtils
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Collections

class FavoritesSortMapper<T : Any, R : Any>(val viewModel: DashboardOverviewFragmentViewModel) : Function<T, R> {

    override fun apply(t: T): R {
        @Suppress("UNCHECKED_CAST")
        val list = t as MutableList<ProviderItemHolder>

        val sortSettings = viewModel.lawdroidConfiguration.createListSettings("favorite_list")
        LawNormItemListUtils.sort(sortSettings, list)

        val listSettings = sortSettings as BaseListSettings
        // Reversal runs after the sort has worked on the same list in place, so descending order is
        // simply the reverse of whatever order that call leaves.
        if (listSettings.sortDirection == ListSettings.SortDirection.DESCENDING) {
            Collections.reverse(list)
        }

        @Suppress("UNCHECKED_CAST")
        return Single.just(list) as R
    }
}
