/*
 * Connects the left menu button of the search bar to the host activity's start drawer.
 */
package app.dashboard.favorites

import app.databinding2.DashboardOverviewBinding
import com.arlib.floatingsearchview.FloatingSearchView
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import androidx.core.view.GravityCompat
import de.drasatia.lawdroid.ui.navigation.IDrawerLayoutHolder

class SearchDrawerListener(private val binding: DashboardOverviewBinding, private val fragment: DashboardOverviewFragment) : FloatingSearchView.OnLeftMenuClickListener {
    /**
     * The drawer opens only if the activity implements the drawer holder and has a drawer layout.
     * Otherwise nothing happens.
     */
    override fun onMenuOpened() {
        (fragment.requireActivity() as? IDrawerLayoutHolder)?.drawerLayout?.openDrawer(GravityCompat.START)
    }

    override fun onMenuClosed() {
        // The query is cleared before the drawer closes, whether or not a drawer exists.
        binding.dashboardNavigationSearch.clearQuery()
        (fragment.requireActivity() as? IDrawerLayoutHolder)?.drawerLayout?.closeDrawer(GravityCompat.START)
    }

}
