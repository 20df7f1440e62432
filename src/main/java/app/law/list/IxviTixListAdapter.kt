/*
 * Picks each row's layout by the item's class, binds a norm row as two text lines and fills the
 * trending row with one chip per norm, each chip passing its norm to trendingNormHandler.
 */
package app.law.list

import android.view.LayoutInflater
import app.binding.BindingViewHolder
import app.binding.TwoLayoutAdapter
import app.databinding2.ChipGroupBinding
import app.databinding2.TwoLineTextBase
import app.law.entity.GarneNexEntity
import com.google.android.material.chip.Chip
import de.drasatia.lawdroid.at.R

/**
 * Rows of a law's screen: its norms (type 0) and the trending norms row (type 1), whose chips open
 * their norm.
 */
class IxviTixListAdapter(private val trendingNormHandler: (GarneNexEntity) -> Unit)
    : TwoLayoutAdapter<TwoLineTextBase, ChipGroupBinding, GarneNexResult, TrendingLawNormsResult>(
        R.layout.item_list_law_norm, R.layout.item_list_trending_law_norms) {

    /**
     * Any item that is not a GarneNexResult counts as the trending row, and bindSecond casts it to
     * TrendingLawNormsResult.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is GarneNexResult) 0 else 1

    /** Only norm rows take taps. */
    override fun shouldSetListeners(viewType: Int) = viewType == 0

    override fun bindFirst(binding: TwoLineTextBase, position: Int, holder: BindingViewHolder<*>) {
        val norm = (getItem(position) as GarneNexResult).garneNex
        // Each line falls back when its first choice is null: the title to the abbreviation, the
        // subtitle to the summary.
        binding.setTitle(norm.normKey ?: norm.abbreviation)
        binding.setSubtitle(norm.abbreviation ?: norm.summary)
    }

    override fun bindSecond(binding: ChipGroupBinding, position: Int, holder: BindingViewHolder<*>) {
        // Clears chips left from an earlier bind of this reused holder.
        binding.chipGroup.removeAllViews()
        (getItem(position) as TrendingLawNormsResult).trendingLawNorms.forEach { norm ->
            val chip = LayoutInflater.from(binding.chipGroup.context)
                    .inflate(R.layout.item_grid_trending_law, binding.chipGroup, false) as Chip
            chip.text = norm.normKey ?: norm.abbreviation
            chip.setOnClickListener { trendingNormHandler(norm) }
            binding.chipGroup.addView(chip)
        }
    }
}
