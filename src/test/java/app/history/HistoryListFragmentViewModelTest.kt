/*
 * Saves three history entries at fixed times and loads the history list view model, first under
 * the default settings and then under changed sort and grouping, before clearing it. Rows are
 * compared through label: a group header becomes its text, and an entry becomes its variant plus
 * whether its law is offline available.
 */
package app.history

import app.law.entries.GarneNex
import app.law.entries.HistoryItem
import app.reading.Reading
import app.settings.BaseListSettings
import app.settings.ListSettings
import app.store.dao.HistoryDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The history list: entries sorted and grouped by the history list settings, then cleared. */
@RunWith(RobolectricTestRunner::class)
class HistoryListFragmentViewModelTest {
    private val r = Reading()
    private val history = HistoryDao(r.userDb)
    private val vm = HistoryListFragmentViewModel(r.context, r.logger, r.registry, r.settings, history)

    @After
    fun tearDown() = r.close()

    private fun add(abbr: String, norm: String, time: Long) =
        history.saveHistoryItem(HistoryItem(GarneNex(r.law(abbr), norm, norm)).apply { date = Date(time) })

    /**
     * The wait compares by identity with the list held before the call, so any newly set list ends
     * it, even one equal to the old.
     */
    private fun load(): List<HistoryListFragmentViewModel.HistoryListFragmentListItem> {
        val before = vm.history.value
        vm.loadHistory()
        r.await { vm.history.value !== before }
        return vm.history.value!!
    }

    private fun label(row: HistoryListFragmentViewModel.HistoryListFragmentListItem) =
        if (row.isGroupHeader) row.item as String else (row.item as HistoryItem).item.variant + "/" + row.isOfflineAvailable

    @Test
    fun entriesAreSortedAndGroupedByTheSettingsThenCleared() {
        add("abgb", "Kauf", 1000)
        add("stgb", "Mord", 3000)
        add("abgb", "Erbe", 2000)
        // The default order is newest first: Mord at 3000, Erbe at 2000, Kauf at 1000. The stgb
        // law is not offline available; abgb is.
        assertEquals(listOf("Mord/false", "Erbe/true", "Kauf/true"), load().map(::label))

        val settings = r.settings.createHistorySettings() as BaseListSettings
        settings.setSortKey(ListSettings.SortKey.ABBREVIATION_ALPHABETICAL)
        settings.setGroupBy(ListSettings.GroupBy.LAW_PROVIDER)
        // Sorted by abbreviation and grouped by provider, all three entries fall under the single
        // header Bundesrecht.
        assertEquals(listOf("Bundesrecht", "Erbe/true", "Kauf/true", "Mord/false"), load().map(::label))

        vm.clearHistory()
        r.await { vm.history.value!!.isEmpty() }
        // Clearing empties the list and turns hasHistory false.
        assertFalse(vm.hasHistory.value!!)
    }
}
