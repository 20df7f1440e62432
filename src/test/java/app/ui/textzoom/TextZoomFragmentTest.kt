/*
 * Tests the text zoom dialog opened from AppearanceSettingsFragment in a tablet-width (sw600dp)
 * configuration. A click on the zoom preference opens TextZoomFragment. The helper zoom moves the
 * dialog's seek bar, checks that the preview WebView follows, then closes the dialog with a
 * button. The single test saves a value with the positive button and then checks that a negative
 * button leaves it in place.
 */
package app.ui.textzoom

import android.content.DialogInterface
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.settings.AppearanceSettingsFragment
import de.drasatia.lawdroid.ui.preferences.WebViewTextZoomPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The text zoom dialog, opened from the appearance settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class, qualifiers = "sw600dp")
class TextZoomFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val settings = AppearanceSettingsFragment()

    /**
     * The theme is applied and the settings fragment attached with commitNow before any test runs,
     * so the preference can be looked up from the first test line.
     */
    init {
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
    }

    /**
     * This is a getter, not a stored value, so each read looks the preference up again by its key
     * string; the !! fails the test at once if the key finds nothing.
     */
    private val preference get() = settings.findPreference<WebViewTextZoomPreference>(settings.getString(R.string.pref_norm_text_zoom_key))!!

    /** Opens the dialog, moves the seek bar to [zoom] and closes it with [button]. */
    private fun zoom(zoom: Int, button: Int): TextZoomFragment {
        preference.performClick()
        ShadowLooper.idleMainLooper()
        // The preference library shows its dialog fragment under this fixed tag; the cast fails if
        // the fragment found is not a TextZoomFragment.
        val dialog = activity.supportFragmentManager.findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG") as TextZoomFragment
        dialog.seekBar.progress = zoom
        // Setting the seek bar must push the same number straight into the preview WebView's text
        // zoom.
        assertEquals(zoom, dialog.webView.settings.textZoom)
        assertTrue(shadowOf(dialog.webView).lastLoadData.data.contains("Abc"))
        (dialog.dialog as AlertDialog).getButton(button).performClick()
        // Idling lets the button's dismiss and save run before the caller checks the stored value.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun okSavesTheChosenZoomAndCancelKeepsIt() {
        zoom(150, DialogInterface.BUTTON_POSITIVE)
        // The same choice of 150 is kept in three forms: the string "150" in the preference, the
        // integer 150 in the app settings, and the summary format filled with "150".
        assertEquals("150", preference.value)
        assertEquals(150, (activity.application as Lawdroid).settings.textZoom)
        assertEquals(settings.getString(R.string.pref_norm_text_zoom_summary, "150"), preference.summary)

        zoom(80, DialogInterface.BUTTON_NEGATIVE)
        // Cancelling a move to 80 leaves the 150 saved by the first round.
        assertEquals(150, (activity.application as Lawdroid).settings.textZoom)
    }
}
