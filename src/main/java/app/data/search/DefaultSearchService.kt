/*
 * Runs searches across law providers and turns raw hits into results whose snippets are rendered
 * as styled text. Each search method resolves the providers, where an empty list means all
 * registered ones, and collects every provider's hits. It then hands them to toSearchResults,
 * which picks snippet fields by the kind of hit and renders each one through htmlToSpanned. The
 * thread's interrupt flag is checked before each provider and each result. An interrupted search
 * returns only the items rendered before the interrupt, which is none if the flag was set before
 * rendering began.
 */
package app.data.search

import android.os.Build
import android.text.Html
import android.util.Log
import app.core.HtmlTagRemover
import app.core.MatchHighlightTagHandler
import app.law.entity.GarneNexContentSearchEntityFts
import app.law.entity.GarneNexSearchEntityFts
import app.law.entity.LawSearchEntityFts
import app.law.registry.LawProviderRegistry
import app.log.Logger
import search.result.item.ProcessedSearchResultItem
import search.result.item.SearchResultItem
import search.result.item.SnippetSearchResultItem
import java.lang.Thread.currentThread

class DefaultSearchService(
    private val lawProviderService: LawProviderRegistry,
    private val logger: Logger?
) : SearchService {
    /**
     * Each listed tag is removed from norm content snippets before rendering, so only inline
     * text and highlight markup reach the spanned text.
     */
    private val htmlTagRemover = HtmlTagRemover()
        .removeTag("br")
        .removeTag("dd")
        .removeTag("dl")
        .removeTag("dt")
        .removeTag("img")
        .removeTag("la")
        .removeTag("li")
        .removeTag("ol")
        .removeTag("p")
        .removeTag("span")
        .removeTag("sup")
        .removeTag("table")
        .removeTag("td")
        .removeTag("tr")

    /**
     * Returns null for null input. Otherwise it parses the snippet as HTML, and tags the parser
     * does not handle go to a MatchHighlightTagHandler built from highlightColor. The
     * htmlTagRemover pass runs only when removeTagsAndContent is true, and callers set that only
     * for norm content snippets.
     */
    private fun htmlToSpanned(
        html: String?,
        highlightColor: Int,
        removeTagsAndContent: Boolean
    ): CharSequence? {
        if (html === null) return null
        val tagHandler = MatchHighlightTagHandler(highlightColor)
        var filteredHtml = html
        if (removeTagsAndContent) {
            filteredHtml = htmlTagRemover.apply(filteredHtml)
        }
        // The parser makes a leading unknown tag the document's root and closes it only at the
        // end, so a hit at the start would colour the whole snippet: a body holds it instead.
        filteredHtml = "<body>$filteredHtml</body>"

        // From API level N the compact mode separates block elements with single line breaks;
        // older levels use the deprecated overload without flags.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(filteredHtml, Html.FROM_HTML_MODE_COMPACT, null, tagHandler)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(filteredHtml, null, tagHandler)
        }
    }

    /**
     * Picks snippet fields by the hit's flags. A hit with isGarneNex and isGarneNexWithContent
     * yields abbreviation, title and content. A hit with only isGarneNex yields abbreviation and
     * title. Any other hit yields a law's abbreviation and name. The item is cast to the type its
     * flags name, so a flag that disagrees with the item's type throws ClassCastException.
     */
    private fun toSearchResults(
        searchResults: List<SearchResultItem>,
        highlightColor: Int
    ): List<SnippetSearchResultItem> {
        // An interrupt set before rendering starts yields an empty list without touching any item.
        if (currentThread().isInterrupted) {
            return emptyList()
        }

        return searchResults.asIterable().map {
            // After a mid-way interrupt, each remaining hit maps to null and filterNotNull drops
            // it. The list then keeps the already rendered items in input order.
            if (!currentThread().isInterrupted) {
                if (it.isGarneNex) {
                    if (it.isGarneNexWithContent) {
                        val garneNexContent = it.item as GarneNexContentSearchEntityFts

                        ProcessedSearchResultItem.Factory.create(
                            it,
                            processedLawSnippetAbbreviation = null,
                            processedLawSnippetName = null,
                            processedGarneNexSnippetAbbreviation = htmlToSpanned(
                                garneNexContent.snippetAbbreviation,
                                highlightColor,
                                false
                            ),
                            processedGarneNexSnippetTitle = htmlToSpanned(
                                garneNexContent.snippetTitle,
                                highlightColor,
                                false
                            ),
                            processedGarneNexSnippetContent = htmlToSpanned(
                                garneNexContent.snippetContent,
                                highlightColor,
                                true
                            )
                        )
                    } else {
                        val garneNex = it.item as GarneNexSearchEntityFts

                        ProcessedSearchResultItem.Factory.create(
                            it,
                            processedLawSnippetAbbreviation = null,
                            processedLawSnippetName = null,
                            processedGarneNexSnippetAbbreviation = htmlToSpanned(
                                garneNex.snippetAbbreviation,
                                highlightColor,
                                false
                            ),
                            processedGarneNexSnippetTitle = htmlToSpanned(
                                garneNex.snippetTitle,
                                highlightColor,
                                false
                            )
                        )
                    }
                } else {
                    val law = it.item as LawSearchEntityFts

                    ProcessedSearchResultItem.Factory.create(
                        it,
                        processedLawSnippetAbbreviation = htmlToSpanned(
                            law.snippetAbbreviation,
                            highlightColor,
                            false
                        ),
                        processedLawSnippetName = htmlToSpanned(
                            law.snippetName,
                            highlightColor,
                            false
                        )
                    )
                }
            } else {
                null
            }
        }.filterNotNull()
    }

    /**
     * Fills separate law and norm lists, querying each resolved provider once per enabled flag,
     * then merges them. Only the parameters decide what runs, since the same-named flags of
     * searchConfiguration are not read here. With both searchLaws and searchLawNorms false, no
     * provider is queried and the result is empty.
     */
    override fun search(
        searchConfiguration: SearchConfiguration,
        highlightColor: Int,
        searchLaws: Boolean,
        searchLawNorms: Boolean,
        searchLawNormsWithContent: Boolean,
        searchLawProviders: List<String>
    ): List<SnippetSearchResultItem> {
        // With no logger, logger?.d skips the lambda, so the message string is never built.
        logger?.d {
            "New search task received: Terms: ${searchConfiguration.searchTerms}, searchLaws: $searchLaws, searchLawNorms: $searchLawNorms, searchLawNormsWithContent: $searchLawNormsWithContent, searchLawProviders: $searchLawProviders."
        }

        val searchLawResults = mutableListOf<SearchResultItem>()
        val searchGarneNexResults = mutableListOf<SearchResultItem>()

        // Otherwise each id is looked up in the given order through getProviderInfo.
        var providers = if (searchLawProviders.isEmpty()) lawProviderService.getAllProviderInfos()
        else searchLawProviders.map {
            lawProviderService.getProviderInfo(it)
        }

        // asset = law or law norm
        if (searchLaws) {
            logger?.d {
                "Searching in all ${providers.size} providers..."
            }
            // An interrupt skips the remaining providers but keeps hits already collected.
            providers.forEach { provider ->
                if (!currentThread().isInterrupted) {
                    val laws = provider.searchLaws(searchConfiguration)
                    logger?.d {
                        "Found ${laws.size} laws in ${provider.providerId}."
                    }
                    searchLawResults.addAll(laws)
                }
            }
        }

        if (searchLawNorms) {
            logger?.d {
                "Searching in all ${providers.size} providers..."
            }
            providers.forEach { provider ->
                if (!currentThread().isInterrupted) {
                    // searchLawNormsWithContent is only forwarded here, so it has no effect when
                    // searchLawNorms is false.
                    val lawNorms = provider.searchNorms(
                        searchConfiguration,
                        searchLawNormsWithContent
                    )
                    logger?.d {
                        "Found ${lawNorms.size} laws in ${provider.providerId}."
                    }
                    searchGarneNexResults.addAll(lawNorms)
                }
            }
        }

        logger?.d {
            "Found ${searchLawResults.size} laws in total."
        }

        logger?.d {
            "Found ${searchGarneNexResults.size} law norms in total."
        }

        // toMutableSet keeps insertion order, so law hits come first. A hit equal, by
        // SearchResultItem's equals, to one already added is kept only once, at its first
        // position.
        val searchResults = searchLawResults.toMutableSet().apply {
            addAll(searchGarneNexResults)
        }
        return toSearchResults(searchResults.toList(), highlightColor)
    }

    /**
     * Searches the norms of one law in each resolved provider and forwards searchLaws unchanged to
     * every provider call. Unlike the other search, its hits are not deduplicated.
     */
    override fun search(
        searchConfiguration: SearchConfiguration,
        highlightColor: Int,
        lawMachineReadableAbbreviation: String,
        searchLaws: Boolean,
        searchLawProviders: List<String>
    ): List<SnippetSearchResultItem> {
        logger?.d {
            "New per-law search task received: Terms: ${searchConfiguration.searchTerms}, lawMachineReadableAbbreviation: $lawMachineReadableAbbreviation, searchLawProviders: $searchLawProviders."
        }

        val searchLawResults = mutableListOf<SearchResultItem>()

        val providers = if (searchLawProviders.isEmpty()) lawProviderService.getAllProviderInfos()
        else searchLawProviders.map {
            lawProviderService.getProviderInfo(it)
        }
        providers.forEach { provider ->
            if (!currentThread().isInterrupted) {
                val lawNorms = provider.searchNormsByLawAbbreviation(
                    lawMachineReadableAbbreviation,
                    searchConfiguration,
                    searchLaws
                )
                searchLawResults.addAll(lawNorms)
            } else {
                logger?.d {
                    "Ignoring search task within ${provider.providerId}."
                }
            }
        }

        logger?.d {
            "Found ${searchLawResults.size} law norms in total."
        }

        return toSearchResults(searchLawResults, highlightColor)
    }
}

/** Debug message, through the logger. */
private inline fun Logger.d(message: () -> String) {
    debug("DefaultSearchService", message())
}
