/*
 * Backs a RecyclerView list of GarneNexEntity items with two row layouts, a norm row and a section
 * row. getItemViewType picks the layout for each item, returning 0 or 1, and bindFirst and
 * bindSecond fill the rows. List updates go through a DiffUtil differ that is keyed on normId.
 * FastScroller asks getSectionText for its bubble label.
 */
package app.garnenex.pager

import androidx.recyclerview.widget.DiffUtil
import de.drasatia.lawdroid.at.R
import app.binding.TwoLayoutAdapter
import app.binding.BindingViewHolder
import app.databinding2.TwoLineTextBase as GarneNexListItemBinding
import app.databinding2.GarneNexSectionItemBinding
import app.law.entity.GarneNexEntity
import com.l4digital.fastscroll.FastScroller

class GarneNexPagerFragmentGarneNexListAdapter(initialItems: List<GarneNexEntity> = emptyList()) :
    TwoLayoutAdapter<GarneNexListItemBinding, GarneNexSectionItemBinding, GarneNexEntity, GarneNexEntity>(
        R.layout.item_list_law_norm,
        R.layout.item_list_law_norm_section
    ),
    FastScroller.SectionIndexer {

    /**
     * initialItems defaults to an empty list, so the adapter can be built before any data has
     * loaded.
     */
    init {
        listDifferCallback = ItemDiffCallback()
        listDifferEnabled = true
        items = initialItems
    }

    override fun bindFirst(
        binding: GarneNexListItemBinding,
        position: Int,
        holder: BindingViewHolder<*>
    ) {
        val norm = getItem(position) as GarneNexEntity

        // Entries without text show normKey and abbreviation as they are. Entries with text use
        // summary as the title when normKey is null, and content as the subtitle when abbreviation
        // is null.
        if (!norm.hasText()) {
            binding.setTitle(norm.normKey)
            binding.setSubtitle(norm.abbreviation)
        } else {
            binding.setSubtitle(norm.abbreviation ?: norm.content)
            binding.setTitle(norm.normKey ?: norm.summary)
        }
    }

    override fun bindSecond(
        binding: GarneNexSectionItemBinding,
        position: Int,
        holder: BindingViewHolder<*>
    ) {
        val garneNex = getItem(position) as GarneNexEntity
        binding.setTitle(garneNex.content)
        binding.setSubtitle(garneNex.summary)
        // The section row is marked active exactly when its entry has a subtitle.
        binding.setActive(garneNex.hasSubtitle())
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is for entries with a subtitle or without text, and type 1 for the rest. For
        // example, an entry with text but no subtitle gets 1.
        return if ((getItem(position) as GarneNexEntity).run { hasSubtitle() || !hasText() }) 0 else 1
    }

    override fun getSectionText(position: Int): CharSequence {
        // A position outside the list gives an empty label instead of an exception.
        return try {
            val garneNex = getItem(position) as GarneNexEntity
            // All entries with text share the label "#". The others use their abbreviation, or an
            // empty label when it is null.
            if (garneNex.hasText()) "#" else garneNex.abbreviation ?: ""
        } catch (ignored: IndexOutOfBoundsException) {
            ""
        }
    }

    /**
     * Only two GarneNexEntity values can match; anything else is never the same item or content.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is GarneNexEntity && newItem is GarneNexEntity) {
                oldItem == newItem
            } else false

        /**
         * Items count as the same when their normId matches, even if other fields differ. A
         * changed entity with the same normId is then treated as the same row with new contents.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is GarneNexEntity && newItem is GarneNexEntity && oldItem.normId == newItem.normId
    }
}
