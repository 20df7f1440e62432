/*
 * Shows favorites in a two-layout list where each FavoriteItem is either a group header holding a
 * String id or an entry holding a GarneNex. getItemViewType marks headers with 1 and entries with
 * 0, and the two bind methods fill the entry layout and the header layout. The diff callback set
 * in init tells the list differ when rows match and when their content changed.
 * getGarneNexEntities collects the selected entries without headers.
 */
package app.favorites

import app.binding.BindingViewHolder
import app.binding.TwoLayoutAdapter
import app.databinding2.AbstractListItemBinding
import app.databinding2.TitleBinding
import app.favorites.FavoriteListViewModel.FavoriteItem
import app.law.entries.GarneNex
import de.drasatia.lawdroid.at.R
import androidx.recyclerview.widget.DiffUtil

class FavoriteListAdapter(initialItems: List<FavoriteItem>) : TwoLayoutAdapter<AbstractListItemBinding, TitleBinding, FavoriteItem, String>(
        R.layout.item_general_list_favorite_law_label, R.layout.item_general_list_law_norm_item_group_header
) {

    class FavoriteListDiffCallback : DiffUtil.ItemCallback<FavoriteItem>() {
        // Full comparison: header titles, or entity, offline state and provider name
        override fun areContentsTheSame(item1: FavoriteItem, item2: FavoriteItem): Boolean {
            // A header compared with an entry falls through to the last branch and never matches.
            return if (item1.isGroupHeader && item2.isGroupHeader) {
                item1.item as String == item2.item as String
            } else if (!item1.isGroupHeader && !item2.isGroupHeader) {
                // Relies on GarneNex equality, so which content counts as unchanged depends on how
                // that class defines equals.
                item1.item as GarneNex == item2.item as GarneNex && item1.isOfflineAvailable == item2.isOfflineAvailable
                    && item1.lawProviderName == item2.lawProviderName
            } else false
        }

        // Identity comparison: header titles, or entity ids
        override fun areItemsTheSame(o1: FavoriteItem, o2: FavoriteItem): Boolean {
            return if (o1.isGroupHeader && o2.isGroupHeader) {
                o1.item as String == o2.item as String
            } else if (!o1.isGroupHeader && !o2.isGroupHeader) {
                (o1.item as GarneNex).id == (o2.item as GarneNex).id
            } else false
        }
    }

    init {
        @Suppress("UNCHECKED_CAST")
        listDifferCallback = FavoriteListDiffCallback() as DiffUtil.ItemCallback<Any>
        listDifferEnabled = true
        items = initialItems
    }

    override fun bindFirst(binding: AbstractListItemBinding, position: Int, bindingViewHolder: BindingViewHolder<*>) {
        val favoriteItem = getItem(position) as FavoriteItem
        val garneNex = favoriteItem.item as GarneNex

        // Norms show the variant before the display abbreviation, so variant "§ 5" and
        // abbreviation "ABC" give the title "§ 5 ABC". Laws show their abbreviation and name
        // instead.
        if (garneNex.isNorm) {
            binding.setTitle(String.format("%s %s",
                    garneNex.variant,
                    garneNex.displayAbbreviation))
            binding.setSubtitle(garneNex.variantName)
        } else {
            binding.setTitle(garneNex.abbreviation)
            binding.setSubtitle(garneNex.name)
        }

        // The active state mirrors offline availability, and the summary shows the provider name.
        binding.setActive(favoriteItem.isOfflineAvailable)
        binding.setSummary(favoriteItem.lawProviderName)
    }

    override fun bindSecond(binding: TitleBinding, position: Int, viewHolder: BindingViewHolder<*>) {
        val headerItem = getItem(position) as FavoriteItem
        val groupId = headerItem.item as String
        val groupTitle: String
        // The two known group ids map to localized titles, and any other id is shown as it is.
        if ("group_law" == groupId) {
            groupTitle = viewHolder.itemView.context.getString(R.string.group_type_laws)
        } else if ("group_norm" == groupId) {
            groupTitle = viewHolder.itemView.context.getString(R.string.group_type_norms)
        } else {
            groupTitle = groupId
        }
        binding.setTitle(groupTitle)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as FavoriteItem
        return when {
            item.isGroupHeader -> 1
            else -> 0
        }
    }

    /**
     * Builds a new list of the GarneNex values of the selected non-header items, which is empty
     * when nothing is selected.
     */
    fun getGarneNexEntities(): List<GarneNex> {
        val normEntities = ArrayList<GarneNex>()

        // Headers are filtered out first, so the GarneNex cast only ever sees law or norm entries.
        getSelectedItems().filterIsInstance<FavoriteItem>().filter { !it.isGroupHeader }
            .forEach { selectedItem -> normEntities.add(selectedItem.item as GarneNex) }

        return normEntities
    }
}
