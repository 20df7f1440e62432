/*
 * Declares two search entry points, both returning rendered snippet results for the given
 * highlight colour.
 */
package app.data.search

import search.result.item.SnippetSearchResultItem

interface SearchService {
    fun search(
        searchConfiguration: SearchConfiguration,
        highlightColor: Int,
        searchLaws: Boolean,
        searchLawNorms: Boolean,
        searchLawNormsWithContent: Boolean,
        searchLawProviders: List<String>
    ): List<SnippetSearchResultItem>

    /**
     * Takes a machine-readable law abbreviation in place of the separate norm flags of the other
     * overload.
     */
    fun search(
        searchConfiguration: SearchConfiguration,
        highlightColor: Int,
        lawMachineReadableAbbreviation: String,
        searchLaws: Boolean,
        searchLawProviders: List<String>
    ): List<SnippetSearchResultItem>
}
