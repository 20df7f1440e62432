/*
 * Handles taps on the norm screen's floating actions menu, with the law and norm taken from
 * GarneNexFragment. It can open the label dialog, request a pin shortcut, share the norm as plain
 * text, or list the quick list in a popup. It can also run the quick-list and favorite state
 * Singles. Every branch first needs the fragment's law and norm, and most also need its view
 * model.
 */
package app.ixvitix.factory

import android.content.Intent
import android.text.Html
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.label.select.LabelSelectionDialogFragment
import app.law.entries.GarneNex
import app.ui.fab.FloatingActionsMenuItemModel
import app.util.callback.Callback
import de.drasatia.lawdroid.at.R
import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu
import app.util.requestPinShortcut
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class GarneNexMenuListener(private val shareItem: FloatingActionsMenuItemModel, private val fragment: GarneNexFragment) : FloatingActionsMenu.OnMenuItemClickListener {
	override fun onMenuItemClick(actionsMenu: View, item: FloatingActionsMenuItemModel) {
		val law = fragment.law
		val garneNex = fragment.garneNex
		// Without both the law and the norm no action runs, not even the ones that later read
		// their own values from the view model.
		if(law == null || garneNex == null) return
		when(item.itemId) {
			R.id.fragment_law_norm_menu_labels -> {
				// This local shadows the fragment property, so the listener below and the show
				// call must use the qualified outer reference.
				val fragment = LabelSelectionDialogFragment.newInstance(law, garneNex)
				// Refresh the view model once the label dialog is dismissed
				fragment.dismissListener = object: Callback {
					override fun call() {
						val viewModel = this@GarneNexMenuListener.fragment.viewModel ?: return
						viewModel.refresh()
					}
				}
				fragment.show(this@GarneNexMenuListener.fragment.childFragmentManager, null)
			}
			R.id.fragment_law_norm_menu_pin -> requestPinShortcut(this@GarneNexMenuListener.fragment.requireContext(), law, garneNex)
			R.id.fragment_law_norm_menu_share -> {
				val shareIntent = Intent()
				shareIntent.action = Intent.ACTION_SEND
				val lawVariant = garneNex.subtitle
				// The footnote, if any, is appended below the norm text
				val garneNexContent = lawVariant + (if(garneNex.snippet.isNullOrEmpty()) "" else "\n\nFußnote:\n${garneNex.snippet ?: ""}".trimIndent())
				// The header is the norm abbreviation, a space and the law abbreviation, and the
				// whole string passes through Html.fromHtml so the extra holds text without
				// markup.
				shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("${garneNex.abbreviation} ${law.abbreviation}\n\n$garneNexContent").toString())
				shareIntent.type = "text/plain"
				fragment.startActivity(Intent.createChooser(shareIntent, shareItem.title))
			}
			R.id.fragment_law_norm_menu_quicklist -> {
				val popup = PopupMenu(fragment.requireContext(), actionsMenu)
				val viewModel = fragment.viewModel
				// With no view model or no quick list value yet, the popup is built but never
				// shown.
				val quickList = viewModel?.quickList?.value ?: return
				quickList.forEachIndexed { index, itemRef ->
					val menuItem = popup.menu.add(Menu.NONE, Menu.NONE, index, "${itemRef.item.variant} ${itemRef.item.abbreviation}")
					// The entry equal to the norm on screen is shown but disabled.
					if(itemRef.item == GarneNex(law, garneNex)) menuItem.isEnabled = false
					menuItem.setOnMenuItemClickListener(QuickListItemClickListener(fragment, quickList))
				}
				popup.show()
			}
			R.id.fragment_law_norm_menu_quickliststate -> {
				val vm = fragment.viewModel ?: return
				// These branches read law and norm from the view model's current values, not from
				// the fragment.
				val law = vm.law.value ?: return
				val garneNex = vm.garneNex.value ?: return
				// The Single runs on the IO scheduler and reports on the main thread, and its
				// subscription goes into the view model's disposable so it can be disposed with
				// it.
				vm.disposable.add(Single
					.create(IsInQuickListSubscriber(vm,
						law,
						garneNex))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(QuickListToggledConsumer(vm,
						garneNex),
						QuickListToggleErrorConsumer(vm,
							garneNex)))
			}
			R.id.fragment_law_norm_menu_favorite_state -> {
				val vm = fragment.viewModel ?: return
				val law = vm.law.value ?: return
				val garneNex = vm.garneNex.value ?: return
				vm.disposable.add(Single
					.create(IsFavoriteSubscriber(vm,
						law,
						garneNex))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(FavoriteToggledConsumer(vm,
						garneNex),
						FavoriteToggleErrorConsumer(vm,
							garneNex)))
			}
		}
	}

}
