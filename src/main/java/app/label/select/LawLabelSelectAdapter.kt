/*
 * Shows each label as a checkable row, binding its title and checked flag. Updates go through a
 * list differ, so replacing the items rebinds only rows that changed.
 */
package app.label.select

import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding2.CheckableLabelBinding
import de.drasatia.lawdroid.at.R

class LawLabelSelectAdapter(initialItems: List<LawLabelSelectViewModel.ListItem>) : SingleLayoutAdapter<CheckableLabelBinding, LawLabelSelectViewModel.ListItem>(R.layout.fragment_dialog_law_label_select_item_label) {

    init {
        listDifferCallback = DiffCallback()
        listDifferEnabled = true
        items = initialItems
    }

    override fun bind(binding: CheckableLabelBinding, position: Int, holder: BindingViewHolder<CheckableLabelBinding>) {
        val label = binding
        val listItem = getItem(position)
        label.setLabel(listItem.userLabelEntity.title)
        label.setChecked(listItem.isChecked)
    }

    /**
     * Rows match by label id. A row with the same id but a different label or checked flag counts
     * as changed and is rebound, so toggling one label refreshes just that row.
     */
    class DiffCallback : DiffUtil.ItemCallback<LawLabelSelectViewModel.ListItem>() {

        override fun areContentsTheSame(oldItem: LawLabelSelectViewModel.ListItem, newItem: LawLabelSelectViewModel.ListItem): Boolean {
            return oldItem.userLabelEntity == newItem.userLabelEntity && oldItem.isChecked == newItem.isChecked
        }

        override fun areItemsTheSame(oldItem: LawLabelSelectViewModel.ListItem, newItem: LawLabelSelectViewModel.ListItem): Boolean {
            return oldItem.userLabelEntity.id == newItem.userLabelEntity.id
        }
    }

}
