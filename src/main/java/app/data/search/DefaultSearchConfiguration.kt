/*
 * Provides a mutable SearchConfiguration whose terms start empty and whose three flags start
 * false.
 */
package app.data.search

class DefaultSearchConfiguration(
    override var searchTerms: List<String> = mutableListOf(),
    override var searchLaws: Boolean = false,
    override var searchLawNorms: Boolean = false,
    override var searchLawNormsWithContent: Boolean = false
) : SearchConfiguration
