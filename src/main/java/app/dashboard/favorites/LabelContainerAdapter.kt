/*
 * Binds one row per label, showing the label title above a nested grid of that label's items. The
 * grid uses a NormItemListAdapter that is created on the first bind and refilled on later binds.
 * The nested grids of all rows share one recycled view pool. Clicks on nested items are passed up
 * through onLabelItemClick as the label, the item and its position.
 */
package app.dashboard.favorites

import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.SingleLayoutAdapter
import app.databinding2.FragmentDashboardItemLabelBinding
import app.law.entries.Label
import app.law.entries.GarneNex
import app.ui.decoration.SpacingItemDecoration
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentLabelData
import de.drasatia.lawdroid.ui.GridRecyclerView
import kotlin.math.ceil

/**
 * An adapter of [DashboardOverviewFragmentLabelData].
 *
 * It uses a [GridRecyclerView] to ensure the amount of spans does not exceed the configured
 * maximum.
 * It also contains a [RecyclerView.RecycledViewPool] shared between all [GridRecyclerView]-instances
 */
class LabelContainerAdapter(initialItems: List<DashboardOverviewFragmentLabelData> = ArrayList())
    : SingleLayoutAdapter<FragmentDashboardItemLabelBinding, DashboardOverviewFragmentLabelData>(R.layout.fragment_dashboard_overview_item_label_container) {

    /**
     * The diff callback and the flag are assigned before items, so the first list is set with the
     * differ already configured.
     */
    init {
        listDifferCallback = LabelDiffCallback()
        listDifferEnabled = true
        items = initialItems
    }

    val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * This is read when a nested item is clicked, not at bind time, so reassigning it also applies
     * to rows already shown.
     */
    var onLabelItemClick: ((Label, GarneNex, Int) -> Unit)? = null

    override fun bind(binding: FragmentDashboardItemLabelBinding, position: Int, holder: BindingViewHolder<FragmentDashboardItemLabelBinding>) {

        val labelBinding = binding
        val labelItem = getItem(position)

        labelBinding.setLabel(labelItem.userLabelEntity.title)

        val recyclerView = labelBinding.recyclerView
        val context = holder.itemView.context
        val maxSpans = context.resources.getInteger(R.integer.fragment_dashboard_overview_labels_max_spans)
        val optimalItemsPerRow = context.resources.getInteger(R.integer.fragment_dashboard_overview_labels_optimal_items_per_row)
        // Example: 10 items at 4 per row gives ceil(2.5) = 3, which drops to 2 if maxSpans is 2.
        // No items gives 1, and a maxSpans below 1 is treated as 1.
        val optimalSpans = ceil(labelItem.labelItems.size.toDouble() / optimalItemsPerRow).toInt().coerceIn(1, maxSpans.coerceAtLeast(1))

        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanCount = optimalSpans
        recyclerView.setRecycledViewPool(recycledViewPool)
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration((holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 2.0f).toInt()))
        }

        val labelItems = labelItem.labelItems.map { it.item }

        // A recycled row already holds an adapter and only gets the new items; a fresh row gets a
        // new adapter and one layout animation.
        val currentAdapter = recyclerView.adapter as NormItemListAdapter?
        val itemListAdapter = if(currentAdapter == null) {
            val mappingAdapter = NormItemListAdapter(labelItems)
            recyclerView.adapter = mappingAdapter
            recyclerView.scheduleLayoutAnimation()
            mappingAdapter
        } else {
            currentAdapter.items = labelItems
            currentAdapter
        }
        // This is reassigned on every bind so the closure captures the label the row now shows;
        // the position indexes that label's item list.
        itemListAdapter.onItemClickListener = { _, position ->
            onLabelItemClick?.invoke(labelItem.userLabelEntity, labelItem.labelItems[position].item, position)
        }
    }
}
