/*
 * Binds the rows of a provider's law list into three layouts through ThreeLayoutAdapter and gives
 * the fast scroller a section label per row. getItemViewType picks each row's layout from its
 * ListItem. The bind method for that layout then casts the same item again to fill the binding. A
 * trending chip reports its law through lawSelectedHandler.
 */
package app.gartavel

import android.view.LayoutInflater
import app.binding.BindingViewHolder
import app.binding.ThreeLayoutAdapter
import app.databinding2.AbstractLawItemBinding
import app.databinding2.FilterChipGroupBinding
import app.databinding2.TrendingLawsHeaderBase
import app.law.identifier.LawIdentifierFull
import app.law.registry.LawProviderRegistry
import com.google.android.material.chip.Chip
import com.l4digital.fastscroll.FastScroller
import de.drasatia.lawdroid.at.R

/**
 * Rows of a provider's law list: laws (type 0), the trending laws row (type 1) and the "all laws"
 * divider (type 2). Law rows show the offline flag; a trending chip opens its law.
 */
class GartaVelListAdapter(private val registry: LawProviderRegistry,
                          private val lawSelectedHandler: (LawIdentifierFull) -> Unit)
    : ThreeLayoutAdapter<AbstractLawItemBinding, FilterChipGroupBinding, TrendingLawsHeaderBase,
        GartaVelViewModel.ListItem, GartaVelViewModel.ListItem, GartaVelViewModel.ListItem>(
        R.layout.fragment_law_list_item_law, R.layout.fragment_law_list_item_trending_laws,
        R.layout.fragment_law_list_item_divider_all_laws), FastScroller.SectionIndexer {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as GartaVelViewModel.ListItem
        // The checks run in order: an item with a law entity is a law row whatever its divider
        // flag says, and an item that is neither a law nor the divider becomes the trending row.
        return when {
            item.lawEntity != null -> 0
            item.isAllLawsDivider -> 2
            else -> 1
        }
    }

    /** Only law rows take taps and long presses. */
    override fun shouldSetListeners(viewType: Int) = viewType == 0

    override fun bindFirst(binding: AbstractLawItemBinding, position: Int, holder: BindingViewHolder<*>) {
        // The non-null assertion relies on bindFirst getting only type 0 rows, which
        // getItemViewType gives only when lawEntity is set.
        val law = (getItem(position) as GartaVelViewModel.ListItem).lawEntity!!
        binding.setTitle(law.name)
        binding.setSubtitle(law.abbreviation)
        binding.setActive(registry.getProviderInfo(law.providerId).isLawDownloaded(law))
    }

    override fun bindSecond(binding: FilterChipGroupBinding, position: Int, holder: BindingViewHolder<*>) {
        // Holders are reused, so chips left from an earlier bind are removed before this row's
        // chips are added.
        binding.chipGroup.removeAllViews()
        (getItem(position) as GartaVelViewModel.ListItem).trendingLaws?.forEach { law ->
            val chip = LayoutInflater.from(binding.chipGroup.context)
                    .inflate(R.layout.item_grid_trending_law, binding.chipGroup, false) as Chip
            chip.text = law.displayAbbreviation
            chip.setOnClickListener { lawSelectedHandler(law) }
            binding.chipGroup.addView(chip)
        }
    }

    override fun bindThird(binding: TrendingLawsHeaderBase, position: Int, holder: BindingViewHolder<*>) {
    }

    /**
     * Rows without section text get an empty label.
     */
    override fun getSectionText(position: Int): CharSequence =
            (getItem(position) as GartaVelViewModel.ListItem).lawEntitySectionIndexerText ?: ""
}
