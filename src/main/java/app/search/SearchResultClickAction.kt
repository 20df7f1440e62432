package app.search

import android.view.View
import app.analytics.AnalyticsTracker
import de.drasatia.lawdroid.fragments.search.SearchFragment
import f0.e.b.c.f.a.ha1
import search.result.item.SnippetSearchResultItem

class SearchResultClickAction(
    private val resultAdapter: SearchResultAdapter,
    fragment: SearchFragment)
    : (View, Int) -> Unit
{
    private val fragment = fragment

    override operator fun invoke(view: View, position: Int)
    {

        // The adapter holds only SnippetSearchResultItem entries, so this cast is expected to
        // succeed for any valid position.
        val item = resultAdapter.getItem(position) as SnippetSearchResultItem
        val law = item.item
        // The screen origin only records whether the search was limited to one law, for tracking.
        val screenOrigin = if (fragment.searchOneLawOnly) AnalyticsTracker.ScreenOrigin.LAW_SEARCH else AnalyticsTracker.ScreenOrigin.SEARCH
        if (law.isNorm)
        {
            fragment.trackingService.trackGarneNexSelect(law, screenOrigin)
            ha1.b(law).also {
                d0.a.a.a.a.a(fragment).a(ha1.a(it))
            }
        }
        else
        {
            // For results that are not norms, the law's displayable short name is passed along
            // with the navigation target.
            val lawResult = item.lawResult
            fragment.trackingService.trackGarneNexSelect(law, screenOrigin)
            ha1.b(law).let {
                d0.a.a.a.a.a(fragment).a(ha1.a(it, lawResult.displayableShortName))
            }
        }
    }
}
