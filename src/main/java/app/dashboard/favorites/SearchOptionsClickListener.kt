package app.dashboard.favorites

import android.view.MenuItem
import app.settings.SearchSettings
import app.ui.search.settings.SearchSettingsDialogFragment
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment

/**
 * Only the search-options item is consumed. Other items return false so that other handlers can
 * take them.
 */
class SearchOptionsClickListener(private val fragment: DashboardOverviewFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.fragment_main_dashboard_search_options) {
            SearchSettingsDialogFragment.newInstance(SearchSettings.SearchMode.INLINE_SEARCH).show(fragment.childFragmentManager, null)
            return true
        }
        return false
    }
}
