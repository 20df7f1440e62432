/*
 * Binds each RecyclerViewItem to a PreferenceScreenItemBinding. The item's icon resource goes into
 * iconView, its title into the binding's subtitle and its description into label. The dataset and
 * layoutId are passed straight to BindingAdapter.
 */
package app.settings.data

import app.databinding2.PreferenceScreenItemBinding
import app.ui.list.BindingAdapter
import de.drasatia.lawdroid.fragments.settings.OverviewSettingsFragment

class OverviewSettingsAdapter(
    dataset: List<OverviewSettingsFragment.RecyclerViewItem>,
    layoutId: Int
) : BindingAdapter<PreferenceScreenItemBinding, OverviewSettingsFragment.RecyclerViewItem>(dataset, layoutId) {

    /**
     * Every item is expected to be a RecyclerViewItem; its icon, title and description are shown.
     */
    override fun bindItem(binding: PreferenceScreenItemBinding, position: Int) {
        val item = getItem(position) as OverviewSettingsFragment.RecyclerViewItem

        binding.apply {
            iconView.setImageResource(item.icon)
            subtitle = item.title
            label = item.description
        }
    }
}
