/*
 * Wraps an existing search result together with up to five optional processed snippet texts. The
 * factory copies the item, relevance score and both kind flags from the given SearchResultItem. It
 * passes them, with the snippets, to BasicSearchResultItem, so ordering and the typed entity views
 * behave as for the source result.
 */
package search.result.item

import app.law.identifier.GarneNexIdentifier

class ProcessedSearchResultItem(
    item: GarneNexIdentifier, relevanceScore: Double,
    isGarneNex: Boolean, isGarneNexWithContent: Boolean,
    override val processedLawSnippetAbbreviation: CharSequence?,
    override val processedLawSnippetName: CharSequence?,
    override val processedGarneNexSnippetAbbreviation: CharSequence?,
    override val processedGarneNexSnippetTitle: CharSequence?,
    override val processedGarneNexSnippetContent: CharSequence?,
) : BasicSearchResultItem(item, relevanceScore, isGarneNex, isGarneNexWithContent), SnippetSearchResultItem {
    companion object Factory {
        /**
         * Each snippet argument defaults to null, so a caller can set only some of them and the
         * rest read back as null.
         */
        fun create(
            lawGarneNexFtsSearchResultItem: SearchResultItem,
            processedLawSnippetAbbreviation: CharSequence? = null,
            processedLawSnippetName: CharSequence? = null,
            processedGarneNexSnippetAbbreviation: CharSequence? = null,
            processedGarneNexSnippetTitle: CharSequence? = null,
            processedGarneNexSnippetContent: CharSequence? = null,
        ): SnippetSearchResultItem {
            // Inside with, item, relevanceScore and the two flags come from the source result,
            // while the snippet names resolve to this function's parameters.
            return with(lawGarneNexFtsSearchResultItem) {
                ProcessedSearchResultItem(
                    item,
                    relevanceScore,
                    isGarneNex,
                    isGarneNexWithContent,
                    processedLawSnippetAbbreviation,
                    processedLawSnippetName,
                    processedGarneNexSnippetAbbreviation,
                    processedGarneNexSnippetTitle,
                    processedGarneNexSnippetContent
                )
            }
        }
    }
}
