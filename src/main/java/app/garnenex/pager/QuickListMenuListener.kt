package app.garnenex.pager

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager.widget.ViewPager
import de.drasatia.lawdroid.at.R
import app.law.entries.ItemRef as QuickListItem
import app.law.identifier.toGarneNexIdentifier
import app.analytics.AnalyticsTracker
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @class QuickListMenuListener
 * Listener to show a popup menu with all law norms of the quick list
 */
class QuickListMenuListener(private val fragment: GarneNexPagerFragment,
                            private val garneNexItems: MutableList<QuickListItem>) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val popup = PopupMenu(fragment.requireContext(),
                fragment.requireView().findViewById(R.id.fragment_law_norm_pager_bottom_menu_quicklist))

        // Position is used as the menu order, so entries keep the list's order; all share the same
        // group and id, 0.
        for ((position, ref) in garneNexItems.withIndex()) {
            popup.getMenu().add(0, 0, position, String.format("%s %s", ref.item.name,
                    ref.item.displayAbbreviation))
                    .also {
                        // Pager state and current page are read when the menu is built, not when
                        // an item is clicked.
                        val pagerState = fragment.pagerState
                        val pager: ViewPager? = fragment.bindingOf()?.pager
                        val currentItem = pager?.getCurrentItem()
                        // Without pager state or a current page, the item is neither disabled nor
                        // given a click listener, so selecting it does nothing.
                        if (pagerState != null && currentItem != null) {
                            // This assumes currentItem is a valid index into garneNexEntities.
                            val garneNexEntity = pagerState.garneNexEntities[currentItem]
                            // the law norm that is currently shown can't be selected
                            if (ref.item.toGarneNexIdentifier() == garneNexEntity.toGarneNexIdentifier()) {
                                it.setEnabled(false)
                            }
                            it.setOnMenuItemClickListener { _ ->
                                fragment.trackingService.trackGarneNexSelect(ref.item, AnalyticsTracker.ScreenOrigin.QUICK_LIST)

                                val qVM = fragment.viewModel
                                if (qVM != null) {
                                    val garneNex = ref.item
                                    // Without a loaded norm list, the click is ignored but is
                                    // still reported as handled.
                                    val lawNorms = qVM.garneNexState.value?.lawNorms
                                    if (lawNorms != null) {
                                        // The subscription is added to the view model's
                                        // disposables so it is cleared together with the view
                                        // model.
                                        qVM.disposables.add(Single.create(GarneNexSelectSubscriber(lawNorms, garneNex))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(GarneNexSelectConsumer(qVM, garneNex), GarneNexSelectErrorConsumer(qVM, garneNex)))
                                    }
                                }
                                // Returning true marks the click as consumed.
                                true
                            }
                        }
                    }
        }
        popup.show()
        return true
    }
}
