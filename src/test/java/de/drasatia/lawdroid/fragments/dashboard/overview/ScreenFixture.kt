package de.drasatia.lawdroid.fragments.dashboard.overview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.providers.LawdroidComponent
import app.law.entries.GarneNex
import app.law.provider.LawProvider
import app.download.BrowseFixture
import de.drasatia.lawdroid.Lawdroid
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: the app as it starts (its component, stores and providers), the stand-in law server
 * behind the providers' mirrors, and the screens in a [TestHost].
 */
class ScreenFixture {
    val app = RuntimeEnvironment.getApplication() as Lawdroid
    val component = app.appComponent as LawdroidComponent
    /**
     * The server runs for the fixture's whole life and is stopped in stop().
     */
    private val server = BrowseFixture.startServer()
    /**
     * A getter, so each read asks the component again.
     */
    val registry get() = component.lawProviderRegistryProvider.get()
    private val provider get() = registry.getProviderInfo("at_at")

    /** Downloads the law list of at_at and the given laws through the provider, as the law list does. */
    fun download(vararg laws: String) = offMain {
        // The law list is fetched before any single law, as the app itself does.
        provider.downloadGartaVel(LawProvider.DownloadType.MANUAL)
        laws.forEach { provider.downloadLaw(it, LawProvider.DownloadType.MANUAL) }
    }

    fun law(abbreviation: String) = GarneNex(provider.getLawByAbbreviation(abbreviation)!!, null)

    fun norm(abbreviation: String, key: String): GarneNex {
        val law = provider.getLawByAbbreviation(abbreviation)!!
        return GarneNex(law, provider.getNormsByLaw(law).first { it.abbreviation == key })
    }

    /**
     * Idles after setup so the screens' posted work runs before the test goes on.
     */
    fun launch(): TestHost = Robolectric.buildActivity(TestHost::class.java).setup().get().also { idle() }

    /** Room refuses the main thread: store and provider work runs on a thread of its own. */
    fun offMain(work: () -> Unit) {
        var error: Throwable? = null
        // The error is rethrown on the calling thread after join(), so a failure in the work fails
        // the test.
        Thread { try { work() } catch (e: Throwable) { error = e } }.apply { start(); join() }
        error?.let { throw it }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper and lays the window out until [done] holds (the screens load on Rx threads). */
    fun await(host: android.app.Activity, done: () -> Boolean) = await(host, { "" }, done)

    fun await(host: android.app.Activity, state: () -> Any?, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Drawer and list animations run on the looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            host.window.decorView.apply {
                // A fixed 1080 x 1920 layout on each pass makes lists lay out rows that have newly
                // arrived, so texts() and find() can see them.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            if (done()) return
            // The message carries the state, showing what the screen held when the wait ran out.
            check(System.currentTimeMillis() < end) { "timed out; ${state()}" }
            Thread.sleep(20)
        }
    }

    /** A finger's tap on a list row (rows take touches, not clicks). */
    fun tap(view: View) {
        val time = android.os.SystemClock.uptimeMillis()
        // Down and up at (1, 1) within the view, 50 ms apart, make a tap rather than a long press.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Gives the click, which runs after the up event, time to run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    /** The visible view showing [text] in [root]. */
    fun find(root: View, text: String): View = findOrNull(root, text) ?: throw AssertionError("no view shows \"$text\"")

    private fun findOrNull(view: View, text: String): View? = when {
        // Hidden views and everything inside them are skipped.
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        // Depth first, in child order: the first matching view wins.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findOrNull(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The texts a user sees in [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    fun stop() {
        server.stop()
        // Deletes everything tests wrote to the app's external files folder, so the next test
        // starts without it.
        app.getExternalFilesDir(null)?.deleteRecursively()
    }

}
