/*
 * Binds search hits to rows with four text slots: the second shows the provider title, the first a
 * matching norm text, the third a title or name and the fourth an abbreviation. A hit is either a
 * GarneNex hit, with or without content, or a plain law hit. Each branch applies the same rule to
 * each field: when the raw snippet contains "match", the processed snippet is shown, otherwise the
 * plain value. Item changes go through the differ configured with SearchResultDiffCallback.
 */
package app.search

import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding2.TextQuadBinding
import app.law.registry.LawProviderRegistry
import search.result.item.SnippetSearchResultItem

class SearchResultAdapter(
    private val lawProviderService: LawProviderRegistry,
    layoutResourceId: Int,
    intialItems: List<SnippetSearchResultItem>)
    : SingleLayoutAdapter<TextQuadBinding, SnippetSearchResultItem>(layoutResourceId)
{
    /**
     * The diff callback and the flag are set before the first items are assigned, so both are in
     * place when items is first filled.
     */
    init {
        this.listDifferCallback = SearchResultDiffCallback()
        this.listDifferEnabled = true
        items = intialItems
    }
    override fun bind(binding: TextQuadBinding, position: Int, holder: BindingViewHolder<TextQuadBinding>) {
        val currentResultItem: TextQuadBinding = binding
        val resultSnippetItem: SnippetSearchResultItem = getItem(position)

        // Set the provider title
        currentResultItem.setSecondText(lawProviderService.getProvider(resultSnippetItem.item.providerId).title)
        // A row may be reused from another hit: its norm text line is cleared first.
        currentResultItem.setFirstText(null)

        // Update the item contents
        if(resultSnippetItem.isGarneNex)
        {
            // With content, the abbreviation, title and norm text are each checked for a match.
            // Without content, only the abbreviation and title are checked, and the first text
            // keeps the null set above.
            if(resultSnippetItem.isGarneNexWithContent)
            {
                val garneNexSearchResult = resultSnippetItem.garneNexContentResult
                // These flags record which fields already got a snippet, so the fallbacks below
                // fill only the others.
                var abbreviationUpdated = false
                if(garneNexSearchResult.snippetAbbreviation != null && garneNexSearchResult.snippetAbbreviation!!.contains("match"))
                {
                    // The fourth text pairs the processed snippet with the law's abbreviation or
                    // name, separated by one space.
                    currentResultItem.setFourthText(String.format("%s %s", resultSnippetItem.processedGarneNexSnippetAbbreviation, garneNexSearchResult.lawAbbreviationOrName))
                    abbreviationUpdated = true
                }
                var nameUpdated = false
                if(garneNexSearchResult.snippetTitle != null && garneNexSearchResult.snippetTitle!!.contains("match"))
                {
                    currentResultItem.setThirdText(resultSnippetItem.processedGarneNexSnippetTitle)
                    nameUpdated = true
                }
                if(garneNexSearchResult.snippetContent != null && garneNexSearchResult.snippetContent!!.contains("match"))
                {
                    // Content is only shown when it matched.
                    currentResultItem.setFirstText(resultSnippetItem.processedGarneNexSnippetContent)
                }

                if(!abbreviationUpdated)
                {
                    // Fallback with plain values: abbreviation "§ 5" and lawAbbreviationOrName
                    // "ABGB" give "§ 5 ABGB".
                    currentResultItem.setFourthText(String.format("%s %s", garneNexSearchResult.abbreviation, garneNexSearchResult.lawAbbreviationOrName))
                }

                if(!nameUpdated && garneNexSearchResult.title != null)
                {
                    currentResultItem.setThirdText(garneNexSearchResult.title!!)
                }
            }
            else
            {
                // Same rules as in the content case, read from garneNexResult, with no content
                // snippet checked.
                val garneNexSearchResult = resultSnippetItem.garneNexResult
                var abbreviationUpdated = false
                if(garneNexSearchResult.snippetAbbreviation != null && garneNexSearchResult.snippetAbbreviation!!.contains("match"))
                {
                    currentResultItem.setFourthText(String.format("%s %s", resultSnippetItem.processedGarneNexSnippetAbbreviation, garneNexSearchResult.lawAbbreviationOrName))
                    abbreviationUpdated = true
                }
                var nameUpdated = false
                if(garneNexSearchResult.snippetTitle != null && garneNexSearchResult.snippetTitle!!.contains("match"))
                {
                    currentResultItem.setThirdText(resultSnippetItem.processedGarneNexSnippetTitle)
                    nameUpdated = true
                }

                if(!abbreviationUpdated)
                {
                    currentResultItem.setFourthText(String.format("%s %s", garneNexSearchResult.abbreviation, garneNexSearchResult.lawAbbreviationOrName))
                }

                if(!nameUpdated && garneNexSearchResult.title != null)
                {
                    currentResultItem.setThirdText(garneNexSearchResult.title!!)
                }
            }
        }
        else
        {
            // Plain law hits show the processed abbreviation snippet on its own, not paired with a
            // second value. They always fall back to the plain abbreviation and name.
            val lawSearchResult = resultSnippetItem.lawResult
            val lawAbbreviation = lawSearchResult.abbreviation
            val lawName = lawSearchResult.name
            var abbreviationUpdated = false
            var nameUpdated = false

            // For example, a snippetName containing "match" with a non-matching
            // snippetAbbreviation shows processedLawSnippetName as the third text and the plain
            // abbreviation as the fourth.
            if(lawSearchResult.snippetAbbreviation != null && lawSearchResult.snippetAbbreviation!!.contains("match"))
            {
                currentResultItem.setFourthText(resultSnippetItem.processedLawSnippetAbbreviation)
                abbreviationUpdated = true
            }

            if(lawSearchResult.snippetName != null && lawSearchResult.snippetName!!.contains("match"))
            {
                currentResultItem.setThirdText(resultSnippetItem.processedLawSnippetName)
                nameUpdated = true
            }

            if(!abbreviationUpdated)
            {
                currentResultItem.setFourthText(lawAbbreviation)
            }

            if(!nameUpdated)
            {
                currentResultItem.setThirdText(lawName)
            }
        }
    }

    /**
     * Supplies the item and content comparisons used by the list differ enabled in init.
     */
    class SearchResultDiffCallback : DiffUtil.ItemCallback<SnippetSearchResultItem>()
    {
        override fun areItemsTheSame(oldItem: SnippetSearchResultItem, newItem: SnippetSearchResultItem): Boolean {
            return oldItem.isGarneNexWithContent == newItem.isGarneNexWithContent
                    && oldItem.isGarneNex == true && newItem.isGarneNex == true
                    && oldItem.item == newItem.item
        }

        override fun areContentsTheSame(oldItem: SnippetSearchResultItem, newItem: SnippetSearchResultItem): Boolean {
            return oldItem.isGarneNexWithContent == newItem.isGarneNexWithContent
                    && oldItem.isGarneNex == true && newItem.isGarneNex == true
                    && oldItem.item == newItem.item
        }

    }
}
