/*
 * Tests LawLabelFragmentViewModel for one label in an in-memory database, with list settings under
 * label_law_list controlling grouping and sort direction. The listener records the entries shown,
 * plus the changed, deleted and error events, in arrival order. entries reloads and waits,
 * optionally for an expected list. Laws and norms are rendered as display abbreviation plus
 * variant name, and other entries, such as group headers, by toString.
 */
package app.label

import androidx.room.Room
import app.android.main.ui.labels.LawLabelFragmentViewModel
import app.core.CountryCode
import app.download.BrowseFixture.Companion.awaitMain as await
import app.law.entity.LawEntity
import app.law.entries.GarneNex
import app.law.entries.Label
import app.law.registry.LawProviderRegistryImpl
import app.log.AndroidLogger
import app.settings.AppSettingsImpl
import app.settings.BaseListSettings
import app.settings.ListSettings
import app.store.dao.LabelDao
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LawLabelFragmentViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()
    private val labels = LabelDao(db)
    private val settings = AppSettingsImpl(context, CountryCode.AT, 0)
    /**
     * The cast gives the test the BaseListSettings on which it switches grouping and sort
     * direction.
     */
    private val listSettings = settings.createListSettings("label_law_list") as BaseListSettings
    private val garteno = GarneNex(LawEntity(1, "GartenO", "garteno", "Gartenordnung", "at_at"), null, null)
    private val bienhg = GarneNex(LawEntity(2, "BienHG", "bienhg", "Bienenhaltungsgesetz", "at_at"), null, null)
    /**
     * The same law as garteno but with a norm, so it sorts into the norm group while sharing the
     * GartenO abbreviation.
     */
    private val norm = GarneNex(LawEntity(1, "GartenO", "garteno", "Gartenordnung", "at_at"), "2", "§ 2")
    /**
     * The label is inserted while the test object is constructed, so its id exists before any view
     * model is built.
     */
    private val label = Label("Garten").also { labels.insertLabel(it) }
    /**
     * Null means no list has been reported since the last reload.
     */
    private var shown: List<Any>? = null
    private var events = mutableListOf<String>()

    @After
    fun tearDown() = db.close()

    private fun viewModel() = LawLabelFragmentViewModel(context, AndroidLogger(), LawProviderRegistryImpl(), labels, settings, listSettings, label.id).apply {
        state = object : LawLabelFragmentViewModel.LawLabelViewListener {
            override fun showLabel(label: Label, entries: MutableList<Any>) { shown = entries }
            override fun onLabelDeleted() { events += "deleted" }
            override fun showEntries(entries: MutableList<GarneNex>) {}
            override fun onLabelChanged() { events += "changed" }
            override fun showDownloadedCount(count: Int) {}
            override fun showDeletedCount(count: Int) {}
            override fun showError(error: String) { events += error }
            override fun showMessage(message: String) {}
        }
    }

    private fun LawLabelFragmentViewModel.entries(expected: List<String>? = null): List<String> {
        shown = null
        loadLabel()
        // an earlier load may still report: wait for the list the settings now give
        await { shown != null && (expected == null || shown!!.map(::entry) == expected) }
        return shown!!.map(::entry)
    }

    /**
     * For norm this gives GartenO§ 2, the abbreviation joined to § 2 with no space. Whole laws
     * have no variant name and give just GartenO.
     */
    private fun entry(it: Any) = if (it is GarneNex) it.displayAbbreviation + (it.variantName ?: "") else it.toString()

    @Test
    fun showsTitleCountAndEntriesGroupedAndSorted() {
        // Items are stored in the order garteno, norm, bienhg, which matches none of the expected
        // lists, so the order seen comes from the view model.
        listOf(garteno, norm, bienhg).forEach { labels.addLabelItem(label.id, it) }
        listSettings.setGroupBy(ListSettings.GroupBy.TYPE)
        val vm = viewModel()
        // Grouped by TYPE, the law group lists BienHG before GartenO, then the norm group holds
        // GartenO§ 2.
        listOf("group_law", "BienHG", "GartenO", "group_norm", "GartenO§ 2").let { assertEquals(it, vm.entries(it)) }
        assertEquals("Garten", vm.title.get())
        // The count covers all three items, laws and the norm alike.
        assertEquals("3 entries", vm.countText.get())

        listSettings.setGroupBy(ListSettings.GroupBy.NONE)
        listSettings.setSortDirection(ListSettings.SortDirection.DESCENDING)
        // With no grouping and a descending sort, the laws come in reverse order, GartenO then
        // BienHG, and the norm stays last.
        listOf("GartenO", "BienHG", "GartenO§ 2").let { assertEquals(it, vm.entries(it)) }
    }

    @Test
    fun renamesUnlabelsAndDeletes() {
        listOf(garteno, bienhg).forEach { labels.addLabelItem(label.id, it) }
        val vm = viewModel()
        vm.entries()

        // After onLabelUpdated, the test expects the title Hof, a single stored label with that
        // title and exactly one changed event.
        vm.renameLabel("Hof")
        vm.onLabelUpdated()
        await { vm.title.get() == "Hof" }
        assertEquals(listOf("Hof"), labels.getLabels().map { it.title })
        assertEquals(listOf("changed"), events)

        // After the item is removed and reported, the count drops from 2 to 1 and only BienHG is
        // shown.
        vm.unlabelEntries(listOf(garteno))
        vm.onEntriesRemoved(listOf(garteno))
        await { vm.labelCount.get() == 1 }
        listOf("BienHG").let { assertEquals(it, vm.entries(it)) }

        // Deleting removes both the label and its items, as the two DAO checks below confirm.
        vm.deleteLabel()
        await { "deleted" in events }
        assertTrue(labels.getLabels().isEmpty())
        assertTrue(labels.getLabelItems(label).isEmpty())
    }
}
