package app.intro

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import de.drasatia.lawdroid.at.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help dialog the dashboard opens while no law list is downloaded. */
@RunWith(RobolectricTestRunner::class)
class IntroDialogFragmentTest {
    @Test
    fun showsAndClosesAndIsDroppedOnceTheStateIsSaved() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.setup()
        val dialogFragment = IntroDialogFragment()
        dialogFragment.show(activity.supportFragmentManager, "intro")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dialogFragment.dialog as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)

        // after onSaveInstanceState the commit would throw: the dialog is just not shown
        controller.pause().stop()
        IntroDialogFragment().show(activity.supportFragmentManager, "late")
        assertNull(activity.supportFragmentManager.findFragmentByTag("late"))
    }
}
