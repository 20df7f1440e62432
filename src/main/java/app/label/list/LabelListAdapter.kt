/*
 * Shows one row per label, with its title and entry count, diffing list updates through the label
 * callback below.
 */
package app.label.list

import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding2.LabelItemBindingBase
import de.drasatia.lawdroid.at.R

class LabelListAdapter(initialItems: List<LabelListViewModel.LabelListItem>)
    : SingleLayoutAdapter<LabelItemBindingBase, LabelListViewModel.LabelListItem>(R.layout.fragment_law_label_list_item) {

    class LabelListDiffCallback
        : DiffUtil.ItemCallback<LabelListViewModel.LabelListItem>() {
        // Contents match only if label, offline flag and count are all equal; for example, the
        // same label with its count going from 3 to 4 redraws that row.
        override fun areContentsTheSame(oldItem: LabelListViewModel.LabelListItem, newItem: LabelListViewModel.LabelListItem): Boolean {
            return oldItem.item == newItem.item &&
                    oldItem.offlineAvailable == newItem.offlineAvailable &&
                    oldItem.itemCount == newItem.itemCount
        }

        // Rows are matched by label id alone, so a label whose title changed keeps its row and is
        // only rebound.
        override fun areItemsTheSame(oldItem: LabelListViewModel.LabelListItem, newItem: LabelListViewModel.LabelListItem): Boolean {
            return oldItem.item.id == newItem.item.id
        }
    }

    /**
     * The diff callback and the differ flag are assigned before the first items.
     */
    init {
        listDifferCallback = LabelListDiffCallback()
        listDifferEnabled = true
        items = initialItems
    }

    override fun bind(binding: LabelItemBindingBase, position: Int, holder: BindingViewHolder<LabelItemBindingBase>) {
        binding.apply {
            val model = getItem(position)
            setName(model.item.title)
            setCount(model.itemCount)
            setAvailable(false)
        }
    }

}
