/*
 * Runs a dashboard search for one query and emits the sorted results as a Single. It trims the
 * query, splits it on single spaces, maps the user's search settings onto a fresh configuration,
 * and restricts the search to providers that are not excluded. A query that starts with a
 * lowercase or digit token followed by whitespace, with fast search turned on, triggers a second
 * search whose results are merged in. Any exception goes to onError unless the subscriber has
 * already disposed.
 */
package app.dashboard.favorites

import android.text.TextUtils
import app.data.search.DefaultSearchConfiguration
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import search.result.item.SnippetSearchResultItem

class SearchEmitter(private val viewModel: DashboardOverviewFragmentViewModel, private val query: String) :
    SingleOnSubscribe<List<SnippetSearchResultItem>> {
    override fun subscribe(emitter: SingleEmitter<List<SnippetSearchResultItem>>) {
        try {
            // Characters up to and including space are trimmed. Splitting on a single space means
            // that a double space produces an empty term.
            val trimmedQuery = query.trim { it <= ' ' }
            val searchTerms = TextUtils.split(trimmedQuery, " ")

            val searchTermsList = searchTerms.asList()
            val searchConfiguration = DefaultSearchConfiguration(searchTermsList)

            // Exact search turns on norm matching, and word search turns off matching on norm
            // content. Law entries are never searched here.
            val searchSettings = viewModel.searchConfiguration
            searchConfiguration.searchLawNorms = searchSettings.isExactSearch
            searchConfiguration.searchLawNormsWithContent = !searchSettings.isWordSearch
            searchConfiguration.searchLaws = false

            // The allowed providers are all providers minus the excluded ones. For example, with
            // providers A, B and C and B excluded, the list is [A, C].
            val excludedProviders = searchSettings.excludedLawProviders
            val allowedProviders: MutableList<String> = ArrayList()
            for (provider in viewModel.lawProviderService.getAllProviderInfos()) {
                if (!excludedProviders.contains(provider.providerId)) {
                    allowedProviders.add(provider.providerId)
                }
            }
            // Without a highlight colour, the search fails through onError instead of running.
            val searchHighlightColor = viewModel.searchMatchHighlightColor
                ?: throw IllegalStateException("searchMatchHighlightColor must be set to perform searches")
            // The pattern is anchored at the start, so "12 abc" matches and "BGB 1" does not,
            // because of the uppercase letters. A match also implies at least two terms, which
            // keeps the sublist below non-empty.
            val isFastSearch =
                Regex("^[0-9a-z]+\\s(.*)").containsMatchIn(trimmedQuery) && searchSettings.isFastGarneNexSearch
            val processedSearchResults: MutableList<SnippetSearchResultItem> = ArrayList()
            processedSearchResults.addAll(
                viewModel.searchService
                    .search(
                        searchConfiguration,
                        searchHighlightColor,
                        true,
                        !isFastSearch,
                        false,
                        allowedProviders
                    )
            )
            if (isFastSearch) {
                // search again without the last term, matching the query without its leading token
                val modifiedSearchTerms = searchConfiguration.searchTerms
                // The last term is dropped. For example, terms ["12", "abc"] become ["12"].
                searchConfiguration.searchTerms =
                    modifiedSearchTerms.subList(0, modifiedSearchTerms.size - 1)
                // The leading token and the whitespace after it are removed from the query string.
                // For example, "12 abc" becomes "abc".
                val modifiedSearchQuery = trimmedQuery.replace("^[0-9a-z]+\\s".toRegex(), "")
                processedSearchResults.addAll(
                    viewModel.searchService
                        .search(
                            searchConfiguration,
                            searchHighlightColor,
                            modifiedSearchQuery,
                            false,
                            allowedProviders
                        )
                )
            }
            // Results from both searches are merged without removing duplicates, and then sorted
            // in their natural order.
            processedSearchResults.sort()
            emitter.onSuccess(processedSearchResults)
        } catch (e: Exception) {
            // Emitting to a disposed subscriber is skipped, which happens when a newer query has
            // cancelled this one.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
