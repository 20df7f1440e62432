/*
 * Opens the quick list entry picked in the popup. It finds the entry by the menu item's order and
 * builds a norm identifier from it. Entries from another law are posted on the event bus, and
 * entries from the shown law go to the fragment's callbacks, with the selection tracked either
 * way.
 */
package app.ixvitix.factory

import android.view.MenuItem
import app.analytics.AnalyticsTracker
import app.law.entries.ItemRef
import app.law.identifier.GarneNexIdentifierImpl

class QuickListItemClickListener(private val fragment: GarneNexFragment, private val quickList: List<ItemRef>): MenuItem.OnMenuItemClickListener{
	override fun onMenuItemClick(menuItem: MenuItem): Boolean {
		// The order equals the entry's index in this same list, as set when the popup was filled.
		val quickListItem = quickList[menuItem.order]
		val identifier = GarneNexIdentifierImpl()
		identifier.isNorm = true
		identifier.providerId = quickListItem.item.providerId
		identifier.machineReadableAbbreviation = quickListItem.item.machineReadableAbbreviation
		identifier.normKey = quickListItem.item.variant
		identifier.normTitle = quickListItem.item.variantName
		// Norms of another law are opened via the event bus, norms of the shown law via the callbacks
		if(quickListItem.item.machineReadableAbbreviation != fragment.law?.machineReadableAbbreviation) {
			fragment.trackingService.trackGarneNexSelect(identifier, AnalyticsTracker.ScreenOrigin.QUICK_LIST)
			fragment.eventBus.post(QuickListItemSelectedEvent(identifier))
		}
		else if(fragment.callbacks != null) {
			fragment.trackingService.trackGarneNexSelect(identifier, AnalyticsTracker.ScreenOrigin.QUICK_LIST)
			fragment.callbacks?.onGarneNexSelected(identifier)
		}
		return true
	}
}
