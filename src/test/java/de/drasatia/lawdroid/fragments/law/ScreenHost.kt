package de.drasatia.lawdroid.fragments.law

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.download.BrowseFixture
import app.law.provider.LawProvider
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: the stand-in law server on the port mirrors.json names, and one screen of the main
 * graph shown in an activity the way the app's NavHost shows it.
 */
class ScreenHost {
    /**
     * The server starts as soon as the helper is constructed.
     */
    private val server = BrowseFixture.startServer()
    lateinit var nav: NavController
    lateinit var activity: AppCompatActivity

    /** Shows the graph's destination [id] with [args] and gives its fragment. */
    fun show(id: Int, args: Bundle?): Fragment {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // The host goes into android.R.id.content. As primary navigation fragment, it is what
        // current() reads.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.main)
        // The start destination is replaced so that [args] reach the screen under test directly.
        graph.setStartDestination(id)
        nav.setGraph(graph, args)
        // Runs the queued main-looper work so the destination's fragment is committed before it is
        // returned.
        idle()
        return current()
    }

    /** The app's registry, e.g. to download a provider's law list before a screen shows it. */
    fun provider(id: String) = (RuntimeEnvironment.getApplication() as Lawdroid).getAppComponent().lawProviderRegistryProvider.get().getProviderInfo(id)

    /** Downloads the provider's law list (and [laws]) off the main thread, as the app does. */
    fun download(id: String, vararg laws: String) {
        // Errors are caught on the worker thread and rethrown on the caller after join, so a
        // failed download fails the test.
        var error: Throwable? = null
        val thread = Thread {
            try {
                provider(id).downloadGartaVel(LawProvider.DownloadType.MANUAL)
                laws.forEach { provider(id).downloadLaw(it, LawProvider.DownloadType.MANUAL) }
            } catch (e: Throwable) {
                error = e
            }
        }
        thread.start()
        // join() also makes the thread's write to error visible here.
        thread.join()
        error?.let { throw it }
    }

    /**
     * The nav host's own primary fragment is the current destination. !! fails if none is shown
     * yet.
     */
    fun current(): Fragment = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Sets a boolean preference, named by its key's string resource. */
    fun setPref(key: Int, value: Boolean) {
        val context = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the screen reads the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(key), value).commit()
    }

    /** The texts shown below [view], e.g. a snackbar's message. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays out a list so that its rows are bound. */
    fun layout(list: RecyclerView) {
        // Exact 1000×3000 px bounds. Only rows that fit in that height are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
    }

    fun await(done: () -> Boolean) = BrowseFixture.awaitMain(done)

    fun stop() {
        server.stop()
        RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!.deleteRecursively()
    }
}
