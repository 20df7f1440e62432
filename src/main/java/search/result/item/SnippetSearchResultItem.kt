/*
 * Extends a search result with five nullable processed snippet texts, which
 * ProcessedSearchResultItem.create fills in.
 */
package search.result.item

interface SnippetSearchResultItem : SearchResultItem {
    val processedLawSnippetAbbreviation : CharSequence?

    val processedLawSnippetName : CharSequence?

    val processedGarneNexSnippetAbbreviation : CharSequence?

    val processedGarneNexSnippetTitle : CharSequence?

    val processedGarneNexSnippetContent : CharSequence?
}
