package app.dashboard.favorites

import app.databinding2.DashboardOverviewBinding
import com.arlib.floatingsearchview.FloatingSearchView
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import f0.e.b.c.f.a.ha1

/**
 * Opening the drawer opens the navigation drawer. Closing it first clears the search text.
 */
class SearchDrawerListener(private val binding: DashboardOverviewBinding, private val fragment: DashboardOverviewFragment) : FloatingSearchView.OnLeftMenuClickListener {
    override fun onMenuOpened() {
        ha1.b(fragment)?.a()
    }

    override fun onMenuClosed() {
        binding.dashboardNavigationSearch.clearQuery()
        ha1.b(fragment)?.close()
    }

}
