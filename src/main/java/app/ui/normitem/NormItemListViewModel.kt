package app.ui.normitem

import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import app.databinding2.GarneNexSettingsBinding
import app.settings.BaseListSettings
import app.settings.ListSettings
import app.settings.ListSettings.GroupBy
import app.settings.ListSettings.SortDirection
import app.settings.ListSettings.SortKey

/**
 * The options of a law/norm list's settings dialog (fragment_dialog_law_norm_item_list_settings): one
 * flag per radio button, each starting from the list settings and writing its choice back when it is
 * checked. The date sort is offered only for the history list.
 */
class NormItemListViewModel(private val settings: BaseListSettings, historyItemList: Boolean) {
    /**
     * Each flag starts true when the setting already has that value. Checking it writes the value
     * back at once.
     */
    @JvmField val abbreviationAlphabeticalSelected = option(settings.sortKey == SortKey.ABBREVIATION_ALPHABETICAL) { settings.sortKey = SortKey.ABBREVIATION_ALPHABETICAL }
    @JvmField val abbreviationNumberSelected = option(settings.sortKey == SortKey.ABBREVIATION_NUMBER) { settings.sortKey = SortKey.ABBREVIATION_NUMBER }
    @JvmField val titleAlphabeticalSelected = option(settings.sortKey == SortKey.TITLE_ALPHABETICAL) { settings.sortKey = SortKey.TITLE_ALPHABETICAL }
    @JvmField val dateSelected = option(settings.sortKey == SortKey.DATE) { settings.sortKey = SortKey.DATE }
    @JvmField val ascendingSelected = option(settings.sortDirection == SortDirection.ASCENDING) { settings.sortDirection = SortDirection.ASCENDING }
    @JvmField val descendingSelected = option(settings.sortDirection == SortDirection.DESCENDING) { settings.sortDirection = SortDirection.DESCENDING }
    @JvmField val groupingNoneSelected = option(settings.groupBy == GroupBy.NONE) { settings.groupBy = GroupBy.NONE }
    @JvmField val groupingLawProviderSelected = option(settings.groupBy == GroupBy.LAW_PROVIDER) { settings.groupBy = GroupBy.LAW_PROVIDER }
    @JvmField val groupingLawSelected = option(settings.groupBy == GroupBy.LAW) { settings.groupBy = GroupBy.LAW }
    @JvmField val groupingTypeSelected = option(settings.groupBy == GroupBy.TYPE) { settings.groupBy = GroupBy.TYPE }
    /**
     * Tells the layout whether the date sort is offered; only the history list passes true.
     */
    @JvmField val historyItemListEnabled = ObservableBoolean(historyItemList)

    private fun option(selected: Boolean, select: () -> Unit) = ObservableBoolean(selected).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only a change to true writes. Unchecking the button a radio group leaves fires
                // with false and is ignored.
                if (get()) select()
            }
        })
    }
}

/** Shows the settings dialog of a list in [fragment]; [onClosed] runs when it is closed, to show the list anew. */
fun showNormItemListSettings(fragment: Fragment, settings: ListSettings, historyItemList: Boolean, title: Int, onClosed: () -> Unit) {
    val binding = GarneNexSettingsBinding.inflate(fragment.layoutInflater)
    // Throws ClassCastException if settings is not a BaseListSettings.
    binding.setSettings(NormItemListViewModel(settings as BaseListSettings, historyItemList))
    // OK has no handler because the choices are already stored. onClosed runs on every dismissal,
    // including a cancel.
    AlertDialog.Builder(fragment.requireContext()).setTitle(title).setView(binding.root)
        .setPositiveButton(android.R.string.ok, null).setOnDismissListener { onClosed() }.show()
}
