/*
 * Fills a row of the suggestion list from a dashboard suggestion. It finds the provider, subtitle,
 * body and offline views by id, sets the provider title and the offline icon, and then fills the
 * body and subtitle. Norm and law results are filled differently. Each text uses a three-step
 * fallback: a highlighted snippet if the snippet contains "match", otherwise the plain field if it
 * is non-empty, and otherwise the view is hidden. Items of any other type leave the row untouched.
 */
package app.dashboard.favorites

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentSearchSuggestion

/**
 * Fills a suggestion row: provider title, offline icon, and a body and subtitle text for either a
 * norm result or a law result.
 */
class SuggestionViewBinder(private val fragment: DashboardOverviewFragment) : SearchSuggestionsAdapter.OnBindSuggestionCallback {
    override fun onBindSuggestion(suggestionView: View, imageView: ImageView, textView: TextView, item: SearchSuggestion, position: Int) {
        // The views are looked up on every bind, because the callback receives only the root
        // suggestion view.
        val body = suggestionView.findViewById<TextView>(R.id.body)
        val subTitle = suggestionView.findViewById<TextView>(R.id.item_list_search_suggestion_sub_title)
        val lawProvider = suggestionView.findViewById<TextView>(R.id.item_list_search_suggestion_law_provider)
        val offlineAvailable = suggestionView.findViewById<ImageView>(R.id.item_list_search_suggestions_offline_available)
        (item as? DashboardOverviewFragmentSearchSuggestion)?.also {
            // The provider title comes from the fragment's provider service, looked up by the
            // result item's provider id.
            val searchResult = it.processedLawGarneNexFtsSearchResultItem
            val lawProviderService = fragment.lawProviderService
            lawProvider.text = lawProviderService.getProvider(searchResult.item.providerId).title
            // Both branches set the visibility and the content description, so a row that was
            // bound earlier never keeps an icon or description that does not apply.
            if (it.isOfflineAvailable) {
                offlineAvailable.visibility = View.VISIBLE
                offlineAvailable.contentDescription = fragment.getString(
                    R.string.fragment_main_dashboard_accessibility_image_offline_available)
            }
            else {
                offlineAvailable.visibility = View.GONE
                offlineAvailable.contentDescription = null
            }
            // Norm results show their own abbreviation followed by the law's abbreviation or name.
            // Law results show only their abbreviation.
            if (searchResult.isGarneNex) {
                val resultItem = searchResult.garneNexResult
                val abbreviation = resultItem.snippetAbbreviation
                // The highlighted snippet wins over the plain abbreviation. For example, if the
                // snippet contains "match", the body is the processed snippet, a space, and the
                // law label. If the snippet does not contain it and the abbreviation is "A1" with
                // a law label of "L", the body becomes "A1 L".
                when {
                    (abbreviation != null && abbreviation.contains("match")) -> {
                        // TextUtils.concat is used so that any styling in the processed snippet is
                        // kept in the joined text.
                        body.text = TextUtils.concat(searchResult.processedGarneNexSnippetAbbreviation, " ",
                            resultItem.lawAbbreviationOrName)
                        body.visibility = View.VISIBLE
                    }
                    (resultItem.abbreviation != null && resultItem.abbreviation.isNotEmpty()) -> {
                        body.text = TextUtils.concat(resultItem.abbreviation, " ",
                            resultItem.lawAbbreviationOrName)
                        body.visibility = View.VISIBLE
                    }
                    else -> body.visibility = View.GONE
                }
                // The subtitle follows the same fallback as the body, using the snippet title, the
                // processed title and then the plain title.
                val title = resultItem.snippetTitle
                when {
                    title?.contains("match") == true -> {
                        subTitle.text = searchResult.processedGarneNexSnippetTitle
                        subTitle.visibility = View.VISIBLE
                    }
                    resultItem.title != null && resultItem.title.isNotEmpty() -> {
                        subTitle.text = resultItem.title
                        subTitle.visibility = View.VISIBLE
                    }
                    else -> subTitle.visibility = View.GONE
                }
            } else {
                // For law results, the abbreviation fills the body and the name fills the
                // subtitle, with no law label added.
                val resultItem = searchResult.lawResult
                val snippetAbbreviation = resultItem.snippetAbbreviation
                // A snippet that contains "match" switches to the processed snippet abbreviation.
                // Otherwise the plain abbreviation is used, and the body is hidden when that is
                // empty.
                if (snippetAbbreviation != null && snippetAbbreviation.contains("match")) {
                    body.text = searchResult.processedLawSnippetAbbreviation
                    body.visibility = View.VISIBLE
                }
                else if (resultItem.abbreviation != null && resultItem.abbreviation.isNotEmpty()) {
                    body.text = resultItem.abbreviation
                    body.visibility = View.VISIBLE
                }
                else {
                    body.visibility = View.GONE
                }
                // The subtitle prefers the processed snippet name, falls back to the plain name,
                // and is hidden when both are missing.
                val snippetName = resultItem.snippetName
                if (snippetName != null && snippetName.contains("match")) {
                    subTitle.text = searchResult.processedLawSnippetName
                    subTitle.visibility = View.VISIBLE
                } else if (resultItem.name != null && resultItem.name.isNotEmpty()) {
                    subTitle.text = resultItem.name
                    subTitle.visibility = View.VISIBLE
                } else {
                    subTitle.visibility = View.GONE
                }
            }
        }
    }
}
