/*
 * Publishes a finished list of search suggestions to the view model's suggestion value, replacing
 * the previous list completely. An empty list clears the suggestions.
 */
package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentSearchSuggestion
import io.reactivex.functions.Consumer

class SuggestionsConsumer(
    private val viewModel: DashboardOverviewFragmentViewModel,
    private val query: String
) : Consumer<List<DashboardOverviewFragmentSearchSuggestion>> {
    override fun accept(searchResults: List<DashboardOverviewFragmentSearchSuggestion>) {
        viewModel.searchSuggestions.value = searchResults
    }
}
