/*
 * Turns raw search results into dashboard search suggestions, one for each result and in the same
 * order. Each suggestion also records whether the result's provider knows its machine-readable
 * abbreviation. The list is returned as a Single.
 */
package app.dashboard.favorites

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentSearchSuggestion
import io.reactivex.Single
import io.reactivex.functions.Function
import search.result.item.SnippetSearchResultItem

class SuggestionMapper(private val viewModel: DashboardOverviewFragmentViewModel) : Function<List<SnippetSearchResultItem>, Single<List<DashboardOverviewFragmentSearchSuggestion>>> {
    override fun apply(processedSearchResults: List<SnippetSearchResultItem>): Single<List<DashboardOverviewFragmentSearchSuggestion>> {
        val searchSuggestions: MutableList<DashboardOverviewFragmentSearchSuggestion> = ArrayList()
        for (searchResult in processedSearchResults) {
            // The provider is looked up once per result, so a list with repeated providers repeats
            // the lookup.
            val providerInfo = viewModel.lawProviderService.getProviderInfo(searchResult.item.providerId)
            searchSuggestions.add(
                DashboardOverviewFragmentSearchSuggestion(searchResult,
                    providerInfo.hasLawAbbreviation(searchResult.item.machineReadableAbbreviation)))
        }
        return Single.just(searchSuggestions)
    }
}
