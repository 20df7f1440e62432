/*
 * Drives a two-card dashboard list where position 0 is the favorites card and position 1 is the
 * labels card, each holding its own nested recycler. The caller sets the public data fields and
 * listener properties, then rebinds a card with refreshSection. Binding copies those fields into
 * the card and hands its items to a nested adapter. The nested adapters and recycled view pools
 * are created once per instance and reused across rebinds. Item clicks in the nested adapters are
 * forwarded to the listener properties here.
 */
package app.dashboard.favorites

import android.util.DisplayMetrics
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.TwoLayoutAdapter
import app.databinding2.DashboardOverviewBase
import app.databinding2.FavoritesCardBindingBase
import app.law.entries.FavoriteItem
import app.law.entries.Label
import app.law.entries.GarneNex
import app.ui.decoration.SpacingItemDecoration
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentLabelData
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class DashboardOverviewFragmentMainAdapter : TwoLayoutAdapter<ViewDataBinding, ViewDataBinding, FavoriteItem, DashboardOverviewFragmentLabelData>(
        R.layout.fragment_dashboard_overview_item_card_favorites,
        R.layout.fragment_dashboard_overview_item_card_labels) {

    /**
     * The loading flags and data lists are read only while a card binds, so a change shows up only
     * after that card is rebound.
     */
    var favoritesLoading = true
    var favorites: List<FavoriteItem> = ArrayList()
    var labels: List<DashboardOverviewFragmentLabelData> = ArrayList()
    var labelsLoading = true
    /**
     * Each card's nested recycler gets its own pool, which lives as long as this adapter, so item
     * views outlive a rebind of the card.
     */
    private val favoritesRecycledPool = RecyclerView.RecycledViewPool()
    private val labelsRecycledPool = RecyclerView.RecycledViewPool()
    private val favoritesAdapter = NormItemListAdapter()
    private val labelsAdapter = LabelContainerAdapter()

    /**
     * Every listener is optional and is called through a safe call, so a null listener makes the
     * matching click do nothing.
     */
    var favoritesNavigationListener: (() -> Unit)? = null
    var labelsNavigationListener: (() -> Unit)? = null
    var garneNexClickListener: ((GarneNex, Int) -> Unit)? = null
    var labelClickListener: ((Label) -> Unit)? = null
    var labelGarneNexClickListener: ((Label, GarneNex, Int) -> Unit)? = null

    /**
     * The count stays at two cards even when the lists are empty; emptiness is passed to each
     * card's binding instead.
     */
    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int {
        // Any position other than 0 maps to the labels card.
        return if (position == 0) FAVORITES_CONTAINER else LABELS_CONTAINER
    }

    override fun bindFirst(binding: ViewDataBinding, position: Int, holder: BindingViewHolder<*>) {
        // The cast throws ClassCastException if this binding is not a FavoritesCardBindingBase.
        val favoritesBinding = binding as FavoritesCardBindingBase

        // set card data
        favoritesBinding.setBindingFavoriteItems(favoritesLoading)
        favoritesBinding.setDashboardOverviewNotEmpty(favorites.isNotEmpty())

        // configure click listener
        favoritesBinding.root.findViewById<View>(R.id.fragment_dashboard_overview_item_card_favorites_header).setOnClickListener(FavoritesHeaderClickListener(this))

        // setup item recycler
        val recyclerView = favoritesBinding.fragmentDashboardOverviewItemCardFavoritesGrid
        val context = holder.itemView.context
        val maxSpans = context.resources.getInteger(R.integer.fragment_dashboard_overview_favorites_max_spans)
        val optimalItemsPerRow = context.resources.getInteger(R.integer.fragment_dashboard_overview_favorites_optimal_items_per_row)
        // Spans needed at the preferred items per row, raised to at least 1 and capped at
        // maxSpans. Example: 7 favorites at 3 per row gives ceil(2.33) = 3, and a maxSpans of 2
        // lowers that to 2; an empty list gives 0, which is raised to 1.
        val optimalSpans = min(max(ceil(favorites.size.toDouble() / optimalItemsPerRow).toInt(), 1), maxSpans)

        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanCount = optimalSpans
        recyclerView.setRecycledViewPool(favoritesRecycledPool)
        // The same recycler can be bound many times; without this check each bind would add
        // another decoration and the spacing would stack.
        if (recyclerView.itemDecorationCount == 0) {
            // The spacing is 2dp in pixels, for example 480 / 160 * 2 = 6 px at 480 dpi.
            recyclerView.addItemDecoration(SpacingItemDecoration((holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 2.0f).toInt()))
        }

        // The nested adapter shows the wrapped items, not the FavoriteItem wrappers.
        val favoriteItems = favorites.map { it.item }
        favoritesAdapter.items = favoriteItems
        // The item is looked up when the click happens, so it matches the adapter's current list.
        favoritesAdapter.onItemClickListener = { _, position ->
            val item = favoritesAdapter.getItem(position)
            garneNexClickListener?.invoke(item, position)
        }
        // The adapter is attached and the layout animation started only on the first bind; later
        // binds only replace its items.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = favoritesAdapter
            recyclerView.scheduleLayoutAnimation()
        }
    }

    override fun bindSecond(binding: ViewDataBinding, position: Int, holder: BindingViewHolder<*>) {
        val labelsBinding = binding as DashboardOverviewBase

        // set card data
        labelsBinding.setNotEmpty(labels.isNotEmpty())
        labelsBinding.setLoading(labelsLoading)

        // set click listener
        labelsBinding.headerLayout.setOnClickListener(LabelsHeaderClickListener(this))

        // setup item recycler
        val recyclerView = labelsBinding.recyclerView
        recyclerView.setRecycledViewPool(labelsRecycledPool)

        // This uses the same once-only guard as the favorites grid, but with the four-argument
        // decoration: 2dp twice, then zero twice.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration(
                    (holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 2.0f).toInt(),
                    (holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 2.0f).toInt(),
                    0,
                    0))
        }

        labelsAdapter.items = labels
        // This reports only the clicked row's label entity; clicks on items inside a row go
        // through onLabelItemClick instead.
        labelsAdapter.onItemClickListener = { _, position ->
            val label = labelsAdapter.getItem(position)
            labelClickListener?.invoke(label.userLabelEntity)
        }
        // The function is copied at bind time, so a later assignment to labelGarneNexClickListener takes
        // effect only after this card is rebound.
        labelsAdapter.onLabelItemClick = labelGarneNexClickListener

        // As with favorites, the adapter is attached once, and only its items change afterwards.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = labelsAdapter
            recyclerView.scheduleLayoutAnimation()
        }
    }

    /** Rebinds one card: 0 is favorites, 1 is labels. */
    fun refreshSection(section: Int) = notifyItemChanged(section)

    companion object {
        private const val FAVORITES_CONTAINER = 0
        private const val LABELS_CONTAINER = 1
    }
}
