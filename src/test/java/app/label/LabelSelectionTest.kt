/*
 * Tests the label view models over an in-memory Room database. LawLabelSelectViewModel is used for
 * norm 5 of an ABGB law entity, and LabelAddViewModel is used with and without a label being
 * edited. checks reloads the labels and returns each title with its checked flag, so each
 * assertion sees the database as the last toggle or add left it.
 */
package app.label

import androidx.room.Room
import app.label.add.LabelAddViewModel
import app.label.select.LawLabelSelectViewModel
import app.law.entity.LawEntity
import app.law.entries.GarneNex
import app.law.entries.Label
import app.log.AndroidLogger
import app.store.dao.LabelDao
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class LabelSelectionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()
    private val labels = LabelDao(db)
    /**
     * The same entity goes to the view model and to norm, so toggling with norm changes the state
     * of the norm the view model shows.
     */
    private val law = LawEntity(1, "ABGB", "abgb", "ABGB", "at_at")
    private val vm = LawLabelSelectViewModel(context, AndroidLogger(), labels, law, "5", "§ 5")
    private val norm = GarneNex(law, "5", "§ 5")

    @After
    fun tearDown() = db.close()

    private fun checks(): List<Pair<String, Boolean>> {
        vm.labels.value = null
        vm.loadLabels()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the main looper between checks so results posted
        // there are delivered. If the deadline passes, the !! below throws.
        while (vm.labels.value == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return vm.labels.value!!.map { it.userLabelEntity.title to it.isChecked }
    }

    @Test
    fun togglingAddsAndRemovesTheLabelItem() {
        val a = Label("a").also { labels.insertLabel(it) }
        Label("b").also { labels.insertLabel(it) }
        assertEquals(listOf("a" to false, "b" to false), checks())

        // Row 0 is a, as the order checked above shows. The toggle stores an item for norm under
        // a.
        vm.toggleLabel(vm.labels.value!![0], norm, a)
        assertEquals(listOf("a" to true, "b" to false), checks())
        // One item under a shows the toggle reached the database, not just the list.
        assertEquals(1, labels.getLabelItems(a).size)

        // A second toggle on the same row removes the item again.
        vm.toggleLabel(vm.labels.value!![0], norm, a)
        assertEquals(listOf("a" to false, "b" to false), checks())
        assertEquals(0, labels.getLabelItems(a).size)
    }

    @Test
    fun aNewLabelIsAssignedAtOnce() {
        vm.addLabel("neu")
        // addLabel creates the label and assigns it to the norm, so it comes back as the only row,
        // checked.
        assertEquals(listOf("neu" to true), checks())
    }

    @Test
    fun takenNamesExceptTheEditedLabelsOwn() {
        val a = Label("a").also { labels.insertLabel(it) }
        Label("b").also { labels.insertLabel(it) }
        // With no label being edited, every stored name counts as taken.
        assertEquals(listOf("a", "b"), LabelAddViewModel(context, AndroidLogger(), labels, null).getAvailableNames(labels.getLabels()))
        val edit = LabelAddViewModel(context, AndroidLogger(), labels, a)
        // Editing starts with labelName set to the edited label's title.
        assertEquals("a", edit.labelName.get())
        // The edited label's own name, a, is left out of the taken names.
        assertEquals(listOf("b"), edit.getAvailableNames(labels.getLabels()))
    }
}
