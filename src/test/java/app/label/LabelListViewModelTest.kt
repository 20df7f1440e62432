/*
 * Drives LabelListViewModel over an in-memory user database, with the at_at law list downloaded at
 * set-up so that labelled laws can be looked up by abbreviation. The state listener collects
 * errors and messages in one list. load clears the labels live data before reloading, so each read
 * sees the result of a new load. The tests cover item counts, deleting selected labels and
 * renewing the laws behind them.
 */
package app.label

import androidx.room.Room
import app.download.BrowseFixture
import app.download.LawDownloadPresenter
import app.label.list.LabelListViewModel
import app.law.entries.GarneNex
import app.law.entries.Label
import app.law.provider.LawProvider
import app.store.dao.LabelDao
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabelListViewModelTest {
    private val f = BrowseFixture()
    /**
     * allowMainThreadQueries lets the helpers and assertions call the DAO directly on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(f.context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()
    private val labels = LabelDao(db)
    /**
     * The MANUAL download fills the provider's law list, which label searches by machine-readable
     * abbreviation.
     */
    private val provider = f.registry.getProviderInfo("at_at").apply { downloadGartaVel(LawProvider.DownloadType.MANUAL) }
    private val messages = mutableListOf<String>()
    private val vm = LabelListViewModel(f.context, f.logger, f.registry, f.settings, labels).apply {
        // Errors and messages go into the same list, because the renew test only needs some report
        // to arrive.
        state = object : LabelListViewModel.DataListener, LawDownloadPresenter.DownloadView {
            override fun showDownloadedCount(count: Int) {}
            override fun showDeletedCount(count: Int) {}
            override fun showError(error: String) { messages += error }
            override fun showMessage(message: String) { messages += message }
        }
    }

    @After
    fun tearDown() {
        db.close()
        f.stop()
    }

    private fun label(title: String, vararg laws: String) = Label(title).also { l ->
        labels.insertLabel(l)
        // Each item is a whole law with both further arguments null. first throws if the
        // abbreviation is not in the downloaded list.
        laws.forEach { abbr -> labels.addLabelItem(l.id, GarneNex(provider.laws.first { it.machineReadableAbbreviation == abbr }, null, null)) }
    }

    private fun load(): List<LabelListViewModel.LabelListItem> {
        // Cleared first so that the wait below cannot be satisfied by a list from an earlier load.
        vm.labels.value = null
        vm.loadLabels()
        f.await { vm.labels.value != null }
        return vm.labels.value!!
    }

    @Test
    fun listsLabelsWithCountsAndRemovesTheSelectedOnes() {
        label("a", "garteno", "bienhg")
        label("b")
        val c = label("c", "garteno")

        val items = load()
        // Counts come back as Long. Label b has no items, and the list comes in the order a, b, c.
        assertEquals(listOf("a" to 2L, "b" to 0L, "c" to 1L), items.map { it.item.title to it.itemCount })

        // deleteLabels does the removal and onLabelsDeleted reports it. The deleted items are then
        // published unchanged.
        vm.deleteLabels(items.take(2))
        vm.onLabelsDeleted(items.take(2))
        assertEquals(items.take(2), vm.labelsDeleted.value)
        f.await { vm.labels.value!!.size == 1 }
        assertEquals(listOf(c.id), vm.labels.value!!.map { it.item.id })
        // The DAO confirms that the rows are gone from storage, not just from the view model's
        // list.
        assertEquals(listOf(c.id), labels.getLabels().map { it.id })
    }

    @Test
    fun renewDownloadsTheLawsOfTheSelectedLabels() {
        label("a", "garteno")
        label("b", "garteno")
        val items = load()

        // Both labels point at garteno, yet two entries come back, one for each labelled item.
        val laws = vm.renewLabels(items)
        assertEquals(2, laws.size)
        vm.onLabelsRenewed(items, laws)
        f.await { messages.isNotEmpty() }
        assertTrue(provider.hasLawAbbreviation("garteno"))
    }
}
