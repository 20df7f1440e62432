package app.data.search

/**
 * All flags default to false and the term list to empty.
 */
class DefaultSearchConfiguration(
    override var searchTerms: List<String> = mutableListOf(),
    override val searchLaws: Boolean = false,
    override val searchLawNorms: Boolean = false,
    override val searchLawNormsWithContent: Boolean = false
) : SearchConfiguration
