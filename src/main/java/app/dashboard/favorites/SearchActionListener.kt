package app.dashboard.favorites

import app.analytics.AnalyticsTracker
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import de.drasatia.lawdroid.core.data.entities.zennotor.LawSearchEntityFts
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentSearchSuggestion
import f0.e.b.c.f.a.ha1

class SearchActionListener(private val fragment: DashboardOverviewFragment) :
    FloatingSearchView.OnSearchListener {
    /**
     * Only suggestions of the dashboard type are handled. Norm results and law results navigate to
     * different destinations.
     */
    override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
        if (searchSuggestion is DashboardOverviewFragmentSearchSuggestion) {
            val suggestion = searchSuggestion
            val searchResult = suggestion.processedLawGarneNexFtsSearchResultItem
            if (searchResult.isGarneNex) {
                fragment.analyticsTracker.trackGarneNexSelect(
                    searchResult.item,
                    AnalyticsTracker.ScreenOrigin.FAST_SEARCH_BAR
                )
                val action =
                    ha1.a(ha1.b(searchResult.item))
                d0.a.a.a.a.a(fragment).a(action)
            } else {
                // Every result that is not a norm must be a LawSearchEntityFts. Any
                // other type makes this cast throw.
                val item = searchResult.item as LawSearchEntityFts
                fragment.analyticsTracker.trackGarneNexSelect(
                    searchResult.item,
                    AnalyticsTracker.ScreenOrigin.FAST_SEARCH_BAR
                )
                val action = ha1.a(
                    ha1.b(item),
                    item.displayableShortName
                )
                d0.a.a.a.a.a(fragment).a(action)
            }
        }
    }

    override fun onSearchAction(currentQuery: String) {
        // only selected suggestions are handled
    }

}
