package app.garnenex.pager

import android.view.MenuItem
import app.label.select.LabelSelectionDialogFragment
import app.util.callback.Callback

/**
 * Listener that shows the label selection dialog and reloads the law norm after the dialog was dismissed
 */
class ShowGarneNexDialogListener(private val fragment: GarneNexPagerFragment,
                                private val item: GarneNexPagerViewModel.GarneNexSelection) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Each click creates a new dialog instance.
        val dialog = LabelSelectionDialogFragment.newInstance(item.garneNex, item.garneNexItem)
        dialog.dismissListener = object : Callback {
            override fun call() {
                // viewModel may be null by the time the dialog is dismissed; the reload is then
                // skipped.
                fragment.viewModel?.loadGarneNex(item.garneNexItem)
            }
        }
        // A child fragment manager ties the dialog to this fragment's lifecycle.
        dialog.show(fragment.childFragmentManager, null)

        return true
    }
}
