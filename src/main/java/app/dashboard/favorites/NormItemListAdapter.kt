/*
 * Binds each item as a chip-styled row with a title and a subtitle, a ripple background, and a
 * focus listener that highlights and lifts the row. A list differ matches items by id and compares
 * their contents by equality.
 */
package app.dashboard.favorites

import android.graphics.drawable.RippleDrawable
import android.os.Build
import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding2.TitleSubtitleBase
import app.law.entries.GarneNex
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.ripple.RippleUtils
import de.drasatia.lawdroid.at.R

class NormItemListAdapter(initialItems: List<GarneNex> = ArrayList())
    : SingleLayoutAdapter<TitleSubtitleBase, GarneNex>(R.layout.fragment_dashboard_overview_item_law_norm_item) {

    init {
        listDifferCallback = NormItemDiffCallback()
        listDifferEnabled = true
        items = initialItems
    }

    override fun bind(binding: TitleSubtitleBase, position: Int, holder: BindingViewHolder<TitleSubtitleBase>) {
        val itemBinding = binding
        // A new drawable is built on each bind, so every row's focus listener and background share
        // a drawable of their own.
        val chipDrawable = ChipDrawable.createFromResource(holder.itemView.context, R.xml.default_chip)

        itemBinding.root.onFocusChangeListener = ChipFocusListener(chipDrawable, itemBinding, holder)
        // From API 21 the chip is wrapped in a platform ripple that uses the chip's ripple color
        // and no mask; older versions use the chip's compat ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val rippleDrawable = RippleDrawable(RippleUtils.convertToRippleDrawableColor(chipDrawable.rippleColor),
                    chipDrawable, null)
            itemBinding.root.background = rippleDrawable
        } else {
            chipDrawable.setUseCompatRipple(true)
            itemBinding.root.background = chipDrawable
        }
        val item = getItem(position)
        if (item.isNorm) {
            // Norm items show the variant and display abbreviation joined by a space, so "A" and
            // "B" give "A B", under the variant name. Other items show their abbreviation and
            // name.
            itemBinding.setSubtitle(String.format("%s %s", item.variant, item.displayAbbreviation))
            itemBinding.setTitle(item.variantName)
        } else {
            itemBinding.setSubtitle(item.abbreviation)
            itemBinding.setTitle(item.name)
        }
    }

    class NormItemDiffCallback : DiffUtil.ItemCallback<GarneNex>() {
        override fun areItemsTheSame(oldItem: GarneNex, newItem: GarneNex): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GarneNex, newItem: GarneNex): Boolean {
            return oldItem == newItem
        }
    }
}
