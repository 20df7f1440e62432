/*
 * Clears the search query when the search bar's home action is tapped.
 */
package app.dashboard.favorites

import app.databinding2.DashboardOverviewBinding
import com.arlib.floatingsearchview.FloatingSearchView

class SearchFocusListener(private val binding: DashboardOverviewBinding) :
    FloatingSearchView.OnHomeActionClickListener {
    override fun onHomeClicked() {
        binding.dashboardNavigationSearch.clearQuery()
    }
}
