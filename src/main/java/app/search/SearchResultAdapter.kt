package app.search

import androidx.databinding.ViewDataBinding
import app.binding.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding2.TextQuadBinding
import app.law.registry.LawProviderRegistry
import e0.y.d.q
import search.result.item.SnippetSearchResultItem

class SearchResultAdapter(
    private val lawProviderService: LawProviderRegistry,
    layoutResourceId: Int,
    intialItems: List<SnippetSearchResultItem>)
    : SingleLayoutAdapter<TextQuadBinding, SnippetSearchResultItem>(layoutResourceId)
{
    init {
        // Diffing is enabled so that list updates are computed from the callback below instead of
        // rebinding every row.
        this.listDifferCallback = SearchResultDiffCallback()
        this.isListDifferEnabled = true
    }
    override fun updateBinding(binding: ViewDataBinding, position: Int, holder: BindingViewHolder) {
        val currentResultItem: TextQuadBinding = binding as TextQuadBinding
        val resultSnippetItem: SnippetSearchResultItem = getItem(position)

        // Set the provider title
        currentResultItem.secondText = lawProviderService.getProvider(resultSnippetItem.item.providerId).title

        // Update the item contents
        if(resultSnippetItem.isGarneNexWithContent)
        {
            if(resultSnippetItem.isGarneNex)
            {
                val garneNexSearchResult = resultSnippetItem.garneNexContentResult
                var abbreviationUpdated = false
                // A snippet counts as a hit only when it contains "match"; otherwise the plain
                // field is shown in its place.
                if(garneNexSearchResult.snippetAbbreviation != null && garneNexSearchResult.snippetAbbreviation!!.contains("match"))
                {
                    // The fourth text always reads "<norm abbreviation> <law abbreviation or
                    // name>", taking the highlighted norm abbreviation when it matched.
                    currentResultItem.fourthText = String.format("%s %s", resultSnippetItem.processedGarneNexSnippetAbbreviation, garneNexSearchResult.lawAbbreviationOrName)
                    abbreviationUpdated = true
                }
                var nameUpdated = false
                if(garneNexSearchResult.snippetTitle != null && garneNexSearchResult.snippetTitle!!.contains("match"))
                {
                    currentResultItem.thirdText = resultSnippetItem.processedGarneNexSnippetTitle
                    nameUpdated = true
                }
                if(garneNexSearchResult.snippetContent != null && garneNexSearchResult.snippetContent!!.contains("match"))
                {
                    // Content is only written when it matched, so firstText keeps whatever value
                    // it held before when there is no content hit.
                    currentResultItem.firstText = resultSnippetItem.processedGarneNexSnippetContent
                }

                // The plain abbreviation is used when no highlighted abbreviation was set above.
                if(!abbreviationUpdated)
                {
                    currentResultItem.fourthText = String.format("%s %s", garneNexSearchResult.abbreviation, garneNexSearchResult.lawAbbreviationOrName)
                }

                // A null title leaves thirdText unchanged, so the text from a row bound earlier
                // may stay visible.
                if(!nameUpdated && garneNexSearchResult.title != null)
                {
                    currentResultItem.thirdText = garneNexSearchResult.title!!
                }
            }
            else
            {
                // This branch handles the same fields as the one above but has no content snippet.
                val garneNexSearchResult = resultSnippetItem.garneNexResult
                var abbreviationUpdated = false
                if(garneNexSearchResult.snippetAbbreviation != null && garneNexSearchResult.snippetAbbreviation!!.contains("match"))
                {
                    currentResultItem.fourthText = String.format("%s %s", resultSnippetItem.processedGarneNexSnippetAbbreviation, garneNexSearchResult.lawAbbreviationOrName)
                    abbreviationUpdated = true
                }
                var nameUpdated = false
                if(garneNexSearchResult.snippetTitle != null && garneNexSearchResult.snippetTitle!!.contains("match"))
                {
                    currentResultItem.thirdText = resultSnippetItem.processedGarneNexSnippetTitle
                    nameUpdated = true
                }

                if(!abbreviationUpdated)
                {
                    currentResultItem.fourthText = String.format("%s %s", garneNexSearchResult.abbreviation, garneNexSearchResult.lawAbbreviationOrName)
                }

                if(!nameUpdated && garneNexSearchResult.title != null)
                {
                    currentResultItem.thirdText = garneNexSearchResult.title!!
                }
            }
        }
        else
        {
            // Whole-law results fall back to the raw abbreviation and name when there is no
            // highlighted snippet.
            val lawSearchResult = resultSnippetItem.lawResult
            val lawAbbreviation = lawSearchResult.abbreviation
            val lawName = lawSearchResult.name
            var abbreviationUpdated = false
            var nameUpdated = false

            if(lawSearchResult.snippetAbbreviation != null && lawSearchResult.snippetAbbreviation!!.contains("match"))
            {
                currentResultItem.fourthText = resultSnippetItem.processedLawSnippetAbbreviation
                abbreviationUpdated = true
            }

            if(lawSearchResult.snippetName != null && lawSearchResult.snippetName!!.contains("match"))
            {
                currentResultItem.thirdText = resultSnippetItem.processedLawSnippetName
                nameUpdated = true
            }

            if(!abbreviationUpdated)
            {
                currentResultItem.fourthText = lawAbbreviation
            }

            if(!nameUpdated)
            {
                currentResultItem.thirdText = lawName
            }
        }
    }

    class SearchResultDiffCallback : q.d<SnippetSearchResultItem>()
    {
        override fun a(oldItem: SnippetSearchResultItem, newItem: SnippetSearchResultItem): Boolean {
            // Two items only count as the same when both are norms with equal content flags and
            // equal law items; two law results are never the same.
            return oldItem.isGarneNexWithContent == newItem.isGarneNexWithContent
                    && oldItem.isGarneNex == true && newItem.isGarneNex == true
                    && oldItem.item == newItem.item
        }

        override fun b(oldItem: SnippetSearchResultItem, newItem: SnippetSearchResultItem): Boolean {
            // The contents check uses the same rule as the identity check, so a matched pair is
            // never rebound for a content change alone.
            return oldItem.isGarneNexWithContent == newItem.isGarneNexWithContent
                    && oldItem.isGarneNex == true && newItem.isGarneNex == true
                    && oldItem.item == newItem.item
        }

    }
}
