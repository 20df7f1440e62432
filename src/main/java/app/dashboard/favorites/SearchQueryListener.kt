/*
 * Reacts to each change of the search text. It cancels any running search subscription, then
 * either sends the new text to the view model's throttling subject or clears the suggestions when
 * the text is null or empty. If the fragment has no view model, the change is ignored.
 */
package app.dashboard.favorites

import com.arlib.floatingsearchview.FloatingSearchView
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment

class SearchQueryListener(private val fragment: DashboardOverviewFragment) :
    FloatingSearchView.OnQueryChangeListener {
    override fun onSearchTextChanged(oldQuery: String?, newQuery: String?) {
        // The previous search is cancelled first, so results from an older query are not delivered
        // after the text has changed.
        fragment.viewModel?.also { viewModel ->
            viewModel.searchSubscription?.dispose()
            if (newQuery != null && newQuery.isNotEmpty()) {
                viewModel.searchThrottler.onNext(newQuery)
            } else {
                viewModel.searchSuggestions.value = emptyList()
            }
        }
    }
}
