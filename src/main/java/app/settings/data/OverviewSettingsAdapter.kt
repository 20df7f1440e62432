package app.settings.data

import app.databinding2.FragmentDashboardTileBinding
import app.ui.list.BindingAdapter
import de.drasatia.lawdroid.fragments.settings.OverviewSettingsFragment

class OverviewSettingsAdapter(
    dataset: List<FilterableListItem>,
    elementLayouts: List<Int>,
    selectableItems: Int
) : BindingAdapter<FragmentDashboardTileBinding>(elementLayouts, selectableItems) {

    /**
     * Every item is expected to be a RecyclerViewItem, destructured in the order icon, title,
     * description.
     */
    override fun bindItem(binding: FragmentDashboardTileBinding, position: Int) {
        val (icon, title, description) = getItem(position) as OverviewSettingsFragment.RecyclerViewItem

        binding.apply {
            iconView.setImageResource(icon)
            // The item's title goes into the binding's subtitle and its description into the
            // label.
            subtitle = title
            label = description
        }
    }
}
