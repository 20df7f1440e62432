package app.dashboard.favorites

import app.databinding2.DashboardOverviewBinding
import com.arlib.floatingsearchview.FloatingSearchView

class SearchFocusListener(private val binding: DashboardOverviewBinding) :
    FloatingSearchView.i {
    /**
     * Clears the search text when this event fires.
     */
    override fun a() {
        binding.searchView.p.setText("")
    }
}
