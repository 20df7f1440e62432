/*
 * Describes a search request: its terms and which kinds of entries to search.
 */
package app.data.search

interface SearchConfiguration {
    val searchTerms: List<String>
    val searchLaws: Boolean
    val searchLawNorms: Boolean
    val searchLawNormsWithContent: Boolean
}
