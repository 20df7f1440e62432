/*
 * Handles a tap on a search result row by looking up the hit at the tapped position, recording the
 * selection and navigating to it. Norm hits open through MainNavigationAction. Other hits open
 * through GarneNexDetailAction, which also gets the law result's abbreviation or name.
 */
package app.search

import android.view.View
import app.analytics.AnalyticsTracker
import de.drasatia.lawdroid.fragments.search.SearchFragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GarneNexDetailAction
import app.databinding.MainNavigationAction
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import search.result.item.SnippetSearchResultItem

class SearchResultClickAction(
    private val resultAdapter: SearchResultAdapter,
    fragment: SearchFragment)
    : (View, Int) -> Unit
{
    private val fragment = fragment

    override operator fun invoke(view: View, position: Int)
    {

        val item = resultAdapter.getItem(position) as SnippetSearchResultItem
        val law = item.item
        // The tracked origin is LAW_SEARCH when the fragment searches only one law, otherwise
        // SEARCH.
        val screenOrigin = if (fragment.searchOneLawOnly) AnalyticsTracker.ScreenOrigin.LAW_SEARCH else AnalyticsTracker.ScreenOrigin.SEARCH
        if (law.isNorm)
        {
            // In both branches tracking is called before navigate.
            fragment.trackingService.trackGarneNexSelect(law, screenOrigin)
            GarneNexIdentifierParcelable(law).also {
                NavHostFragment.findNavController(fragment).navigate(MainNavigationAction(it))
            }
        }
        else
        {
            val lawResult = item.lawResult
            fragment.trackingService.trackGarneNexSelect(law, screenOrigin)
            GarneNexIdentifierParcelable(law).let {
                NavHostFragment.findNavController(fragment).navigate(GarneNexDetailAction(it, lawResult.abbreviationOrName))
            }
        }
    }
}
