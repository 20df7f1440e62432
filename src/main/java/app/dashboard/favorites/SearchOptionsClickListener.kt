/*
 * Handles taps on the search bar's menu items. Tapping the options item shows the search settings
 * dialog in inline-search mode.
 */
package app.dashboard.favorites

import android.view.MenuItem
import com.arlib.floatingsearchview.FloatingSearchView
import app.settings.SearchSettings
import app.ui.search.settings.SearchSettingsDialogFragment
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment

/**
 * Only the search-options item is handled; other items are ignored.
 */
class SearchOptionsClickListener(private val fragment: DashboardOverviewFragment) : FloatingSearchView.OnMenuItemClickListener {
    override fun onActionMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.fragment_main_dashboard_search_options) {
            // The dialog is shown on the fragment's child fragment manager without a tag.
            SearchSettingsDialogFragment.newInstance(SearchSettings.SearchMode.INLINE_SEARCH).show(fragment.childFragmentManager, null)
        }
    }
}
