/*
 * Reacts to taps on suggestions in the floating search bar. Suggestions of the dashboard type are
 * recorded with the fast-search-bar origin and then navigated to. Norm results open the main
 * navigation destination, with an identifier built from the item. Other results are cast to the
 * full-text law entity and open the detail destination, with their abbreviation or name as the
 * title. Submitting the typed query does nothing.
 */
package app.dashboard.favorites

import app.analytics.AnalyticsTracker
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GarneNexDetailAction
import app.databinding.MainNavigationAction
import app.law.entity.LawSearchEntityFts
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentSearchSuggestion

class SearchActionListener(private val fragment: DashboardOverviewFragment) :
    FloatingSearchView.OnSearchListener {
    override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
        // Suggestions of any other type are ignored, so no event is tracked and no navigation
        // happens.
        if (searchSuggestion is DashboardOverviewFragmentSearchSuggestion) {
            val suggestion = searchSuggestion
            val searchResult = suggestion.processedLawGarneNexFtsSearchResultItem
            // The result's norm flag picks the branch, and the two branches differ only in which
            // destination and arguments they use.
            if (searchResult.isGarneNex) {
                fragment.analyticsTracker.trackGarneNexSelect(
                    searchResult.item,
                    AnalyticsTracker.ScreenOrigin.FAST_SEARCH_BAR
                )
                val action = MainNavigationAction(GarneNexIdentifierParcelable(searchResult.item))
                NavHostFragment.findNavController(fragment).navigate(action)
            } else {
                // Every result that is not a norm must be a LawSearchEntityFts. Any
                // other type makes this cast throw.
                val item = searchResult.item as LawSearchEntityFts
                // The cast above runs before this call, so a failed cast means no event is tracked
                // and no navigation happens.
                fragment.analyticsTracker.trackGarneNexSelect(
                    searchResult.item,
                    AnalyticsTracker.ScreenOrigin.FAST_SEARCH_BAR
                )
                // The detail destination gets the entity's abbreviation, or its name when it has
                // none, as a display string.
                val action = GarneNexDetailAction(GarneNexIdentifierParcelable(item), item.abbreviationOrName)
                NavHostFragment.findNavController(fragment).navigate(action)
            }
        }
    }

    override fun onSearchAction(currentQuery: String) {
        // only selected suggestions are handled
    }

}
