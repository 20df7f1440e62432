/*
 * Opens LabelSelectionDialogFragment for an ABGB norm in a Robolectric activity, with one label
 * already stored through the app component's DAO. Clicking the add action then brings up
 * LabelAddDialogFragment as its child. The test presses the add dialog's positive button with an
 * empty name, with a taken name, and before the existing names have loaded. A valid new name then
 * closes the add dialog and appears checked in the selection list.
 */
package app.label.add

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.databinding2.FragmentDialogLawLabelSelectBindingImpl
import app.download.BrowseFixture.Companion.awaitMain
import app.label.select.LabelSelectionDialogFragment
import app.law.entity.GarneNexEntity
import app.law.entity.LawEntity
import app.law.entries.Label
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The add dialog as the label selection dialog of a norm opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class LabelAddDialogFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as Lawdroid
    private val labels = app.getAppComponent().labelDaoProvider.get()

    @Test
    fun aNewLabelNeedsAFreeNameAndIsAssignedAtOnce() {
        // Stored off the main thread before the dialog opens, so the selection list starts with
        // exactly one row.
        Single.fromCallable { labels.insertLabel(Label("Wichtig")) }.subscribeOn(Schedulers.io()).blockingGet()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup, so both dialogs inflate with AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val norm = GarneNexEntity().apply { abbreviation = "Miete"; normKey = "§ 5" }
        val select = LabelSelectionDialogFragment.newInstance(LawEntity(1, "ABGB", "abgb", "ABGB", "at_at"), norm)
        select.show(controller.setup().get().supportFragmentManager, null)
        awaitMain { select.adapter?.itemCount == 1 }
        (select.binding as FragmentDialogLawLabelSelectBindingImpl).mboundView1.performClick()
        lateinit var add: LabelAddDialogFragment
        // existingNames stays null until the add dialog has loaded the stored names. The wait
        // keeps a reference to the dialog once they are set.
        awaitMain { select.childFragmentManager.fragments.filterIsInstance<LabelAddDialogFragment>().singleOrNull()?.also { add = it }?.existingNames != null }
        // The AlertDialog's positive button. A click on it runs the checks asserted below.
        val ok = (add.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        val input = add.binding.labelInput

        ok.performClick()
        // An empty input is rejected with the empty-name error.
        assertEquals(app.getString(R.string.fragment_dialog_law_label_add_edit_empty), input.error)
        input.setText("Wichtig")
        ok.performClick()
        // A name already stored is rejected with the exists error, and the dialog stays open.
        assertEquals(app.getString(R.string.fragment_dialog_law_label_add_edit_exists), input.error)
        assertTrue(add.requireDialog().isShowing)

        // OK before the names have loaded leaves the dialog open.
        val names = add.existingNames
        add.existingNames = null
        input.setText("Neu")
        ok.performClick()
        assertTrue(add.requireDialog().isShowing)
        // Restoring the loaded names lets the same click with Neu go through.
        add.existingNames = names
        ok.performClick()
        // The new label appears as a second row, and it is checked because it was assigned to the
        // norm when created.
        awaitMain { select.adapter!!.itemCount == 2 }
        assertTrue(select.adapter!!.items.single { it.userLabelEntity.title == "Neu" }.isChecked)
        // The add dialog is no longer attached once the label is saved.
        assertFalse(add.isAdded)
        // Destroying the activity also destroys the dialogs hosted by its fragment manager.
        controller.destroy()
    }
}
