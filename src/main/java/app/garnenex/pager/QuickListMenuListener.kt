/*
 * On click, shows a popup that lists each quick list entry by name and display abbreviation.
 * Choosing an entry records an analytics selection and asks the fragment's view model to show it,
 * while the norm currently shown in the pager is disabled.
 */
package app.garnenex.pager

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager.widget.ViewPager
import de.drasatia.lawdroid.at.R
import app.law.entries.ItemRef as QuickListItem
import app.law.identifier.toGarneNexIdentifier
import app.analytics.AnalyticsTracker

/**
 * @class QuickListMenuListener
 * Listener to show a popup menu with all law norms of the quick list
 */
class QuickListMenuListener(private val fragment: GarneNexPagerFragment,
                            private val garneNexItems: MutableList<QuickListItem>) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The popup is anchored to the quick list button of the fragment's bottom menu, so the
        // fragment's view must exist.
        val popup = PopupMenu(fragment.requireContext(),
                fragment.requireView().findViewById(R.id.fragment_law_norm_pager_bottom_menu_quicklist))

        for ((position, ref) in garneNexItems.withIndex()) {
            // Every entry uses item id 0, and the order is the list index, so the third entry gets
            // order 2.
            popup.getMenu().add(0, 0, position, String.format("%s %s", ref.item.name,
                    ref.item.displayAbbreviation))
                    .also {
                        // Pager state and current page are read while the popup is built; if
                        // either is null, the entry stays enabled but gets no click listener.
                        val pagerState = fragment.pagerState
                        val pager: ViewPager? = fragment.bindingOf()?.pager
                        val currentItem = pager?.getCurrentItem()
                        if (pagerState != null && currentItem != null) {
                            // This assumes currentItem is a valid index into garneNexEntities.
                            val garneNexEntity = pagerState.garneNexEntities[currentItem]
                            // the law norm that is currently shown can't be selected
                            if (ref.item.toGarneNexIdentifier() == garneNexEntity.toGarneNexIdentifier()) {
                                it.setEnabled(false)
                            }
                            it.setOnMenuItemClickListener { _ ->
                                fragment.trackingService.trackGarneNexEntrySelect(ref.item, AnalyticsTracker.ScreenOrigin.QUICK_LIST)

                                fragment.viewModel?.showQuickListItem(ref.item)
                                true
                            }
                        }
                    }
        }
        popup.show()
        // Returning true consumes the menu click.
        return true
    }
}
