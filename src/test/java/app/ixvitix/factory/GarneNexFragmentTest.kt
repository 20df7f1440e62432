/*
 * Hosts GarneNexFragment in a Robolectric FragmentActivity under AppTheme and the Lawdroid
 * application. The Miete norm of the abgb law is registered in the registry that the app component
 * hands out. show builds the fragment for one display mode and hands it back once its view model
 * has published a state. The tests then search the view tree by type to check the legacy web view,
 * the native text view, the labels item of the floating actions menu and how the menu reacts to
 * scrolling.
 */
package app.ixvitix.factory

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.label.select.LabelSelectionDialogFragment
import app.law.entries.GarneNex
import app.law.entries.Label
import app.law.registry.LawProviderRegistryImpl
import app.reading.Reading
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The single norm view, built by the app's component, showing a norm downloaded from the stand-in law server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class GarneNexFragmentTest {
    private val r = Reading("test_at")
    private val app = r.context as Lawdroid
    /**
     * first throws NoSuchElementException if the provider lists no Miete norm for abgb, so every
     * test depends on that norm being in the test data.
     */
    private val miete = r.provider.getNormsByLaw("abgb").first { it.abbreviation == "Miete" }

    /**
     * Registers the same provider in the registry that the app component returns, so lookups made
     * through the component find the test_at provider.
     */
    init {
        (app.getAppComponent().lawProviderRegistryProvider.get() as LawProviderRegistryImpl)
            .registerProvider(r.registry.getProvider("test_at"), r.provider)
    }

    @After
    fun tearDown() = r.close()

    private fun show(legacy: Boolean): GarneNexFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views inflate with
        // AppTheme attributes.
        activity.setTheme(R.style.AppTheme)
        val fragment = GarneNexFragment.newInstance(r.identifier("abgb", "Miete"), miete, legacy)
        // commitNow attaches the fragment synchronously, so its view exists before the view model
        // state is awaited.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        r.await { fragment.viewModel.garneNexState.value != null }
        return fragment
    }

    /**
     * Depth-first search of the view tree. It returns this view if it has the type, otherwise the
     * first match among the children in child order, or null for a leaf of another type. With
     * several views of one type, only the first in that order is found.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /**
     * The reified form fails with a NullPointerException when no view of the type exists.
     */
    private inline fun <reified T : View> View.find(): T = find(T::class.java)!!

    @Test
    fun legacyModeShowsTheNormsHtmlInTheWebViewAtTheChosenZoom() {
        // The zoom preference is stored as a string and must be written before show. The test
        // expects "130" to reach WebSettings.textZoom as the int 130.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_norm_text_zoom_key), "130").commit()
        val view = show(legacy = true).requireView()
        val webView = view.find<WebView>()
        // Robolectric's shadow keeps the last loadDataWithBaseURL call, which gives both the base
        // URL and the HTML.
        val data = shadowOf(webView).lastLoadDataWithBaseURL
        // The base URL is the law's directory with a trailing separator, so relative references in
        // the HTML resolve against that law's files.
        assertEquals("file://" + r.provider.getLawDirectory("abgb")!!.absolutePath + File.separator, data.baseUrl)
        // The HTML keeps the bold markup, whereas the native test below matches the plain text.
        assertTrue(data.data.contains("Die Miete ist <b>monatlich</b> zu zahlen"))
        assertEquals(130, webView.settings.textZoom)
        assertEquals(View.VISIBLE, webView.visibility)
        // In legacy mode the TextView is hidden. The native test checks the reverse.
        assertEquals(View.GONE, view.find<TextView>().visibility)
    }

    @Test
    fun nativeModeShowsTheNormAsStyledText() {
        val view = show(legacy = false).requireView()
        // The styled text is checked only once it is non-empty, because it may be set after the
        // state arrives.
        r.await { view.find<TextView>().text.isNotEmpty() }
        assertTrue(view.find<TextView>().text.toString().contains("Die Miete ist monatlich zu zahlen"))
        assertEquals(View.VISIBLE, view.find<TextView>().visibility)
        assertEquals(View.GONE, view.find<WebView>().visibility)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun theActionsMenusLabelsItemOpensTheLabelDialogWhoseTapUnlabelsTheNorm() {
        val labels = app.getAppComponent().labelDaoProvider.get()
        val norm = GarneNex(r.law("abgb"), miete)
        val label = Label("Wichtig")
        // The DAO calls run on the IO scheduler and the test blocks on the result. This keeps the
        // database work off the main thread and ensures the label and its item exist before the
        // fragment loads.
        Single.fromCallable { labels.insertLabel(label); labels.addLabelItem(label.id, norm) }.subscribeOn(Schedulers.io()).blockingGet()
        val fragment = show(legacy = false)
        // The state reports hasLabel only once the fragment's load has seen the stored item.
        r.await { fragment.viewModel.garneNexState.value!!.hasLabel }
        val menu = fragment.requireView().find<FloatingActionsMenu>()
        // Clicking the main button expands the menu. Index 2 of menuItemViews is the labels item
        // that this test clicks.
        menu.binding.fab.performClick()
        menu.menuItemViews[2].fab.performClick()
        lateinit var dialog: LabelSelectionDialogFragment
        // Waits for a single LabelSelectionDialogFragment among the child fragments with its first
        // row checked, and keeps a reference to it. The checked row shows the dialog has loaded
        // the norm's existing label.
        r.await { fragment.childFragmentManager.fragments.filterIsInstance<LabelSelectionDialogFragment>().singleOrNull()?.also { dialog = it }?.adapter?.getItem(0)?.isChecked == true }
        // Invokes the adapter's click listener directly, with the dialog's decor view as the
        // clicked view, so row 0 is toggled off.
        dialog.adapter!!.onItemClickListener!!(dialog.requireDialog().window!!.decorView, 0)
        r.await { !dialog.adapter!!.getItem(0).isChecked }
        // Reads the DAO off the main thread to confirm the toggle removed the stored item, not
        // just the checkmark.
        assertFalse(Single.fromCallable { labels.hasLabelItem(label, norm) }.subscribeOn(Schedulers.io()).blockingGet())
        // the norm view reloads its state when the dialog closes
        dialog.dismiss()
        r.await { !fragment.viewModel.garneNexState.value!!.hasLabel }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun theActionsMenuStepsAsideWhileTheNormScrollsDownAndComesBackWhenItScrollsUp() {
        val view = show(legacy = false).requireView()
        val text = view.find<TextView>()
        r.await { text.text.isNotEmpty() }
        // Repeating the text 300 times gives the scroll view room to move. Without it, scrollY
        // would stay 0 after the drag below.
        text.text = (text.text.toString() + "\n").repeat(300) // a norm longer than the screen
        val scroll = view.find<NestedScrollView>()
        val menu = view.find<FloatingActionsMenu>()
        // Sends a down, two moves and an up at x 100, all with the same downTime, then lets the
        // main looper run for a second so scroll callbacks and any menu animation finish. For
        // drag(400f, 100f) the moves go to y 250 and 100, a finger moving up, which scrolls the
        // content down.
        fun drag(fromY: Float, toY: Float) {
            val start = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to fromY, MotionEvent.ACTION_MOVE to (fromY + toY) / 2, MotionEvent.ACTION_MOVE to toY,
                MotionEvent.ACTION_UP to toY).forEach { (action, y) ->
                scroll.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100f, y, 0))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Runs pending main-thread work, such as layout, before the first drag.
        shadowOf(Looper.getMainLooper()).idle()
        drag(400f, 100f)
        assertTrue(scroll.scrollY > 0)
        // Scrolling down makes the menu INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, menu.visibility)
        // Dragging the finger from 100 to 300 scrolls the content back up, and that must bring the
        // menu back.
        drag(100f, 300f)
        assertEquals(View.VISIBLE, menu.visibility)
    }
}
