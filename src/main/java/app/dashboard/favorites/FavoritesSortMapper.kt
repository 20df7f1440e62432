package app.dashboard.favorites

import app.settings.BaseListSettings
import app.settings.ListSettings
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import f0.e.b.c.f.a.ha1
import h0.a.p
import h0.a.w.f
import java.util.Collections

class FavoritesSortMapper<T, R>(val viewModel: DashboardOverviewFragmentViewModel) : f<T, R> {

    override fun apply(t: T): R {
        val list = t as MutableList<*>

        val sortSettings = viewModel.lawdroidConfiguration.getListSettings("favorite_list")
        ha1.a(sortSettings, list)

        val listSettings = sortSettings as BaseListSettings
        // Reversal runs after ha1.a has worked on the same list in place, so descending order is
        // simply the reverse of whatever order that call leaves.
        if (listSettings.sortDirection == ListSettings.SortDirection.DESCENDING) {
            Collections.reverse(list)
        }

        return p.a(list) as R
    }
}
