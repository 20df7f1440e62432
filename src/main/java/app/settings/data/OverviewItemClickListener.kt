/*
 * On a row click in two-pane mode, clears the adapter's selection, marks the clicked row and
 * redraws it. In every mode it then opens that item's settings through the fragment and stores the
 * position as currently selected.
 */
package app.settings.data

import android.view.View
import app.ui.list.FilterableListAdapter
import de.drasatia.lawdroid.fragments.settings.OverviewSettingsFragment

class OverviewItemClickListener(
    private val adapter: OverviewSettingsAdapter,
    private val fragment: OverviewSettingsFragment
) : FilterableListAdapter.ClickListener {
    override fun onItemClick(view: View, position: Int) {
        if (fragment.isTwoPane) {
            adapter.clearSelection()
            adapter.selection.put(position, true)
            adapter.notifyItemRangeChanged(position, 1, null)
        }

        val item = adapter.getItem(position) as OverviewSettingsFragment.RecyclerViewItem
        fragment.navigateToSettingsFragment(item)

        fragment.currentlySelectedPosition = position
    }
}
