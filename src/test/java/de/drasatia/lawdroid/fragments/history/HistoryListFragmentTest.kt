/*
 * Checks the history screen against the local law server. Every at_at law is added to the history
 * on a worker thread, and the fragment is shown in a bare activity. The clear action of its
 * actions menu must then empty the list. listContainer is hidden while the list has rows and shown
 * once it is empty.
 */
package de.drasatia.lawdroid.fragments.history

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.di.providers.LawdroidComponent
import app.download.BrowseFixture.Companion.awaitMain
import app.law.entries.GarneNex
import app.law.provider.LawProvider.DownloadType.MANUAL
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import lawserver.LawServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Executors

/** The history list: the opened laws in the favourites list's rows, the actions menu clears them. */
@RunWith(RobolectricTestRunner::class)
class HistoryListFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as Lawdroid

    @Test
    fun showsTheHistoryAndClearsIt() {
        val server = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
        try {
            val provider = app.providerRegistry.getProviderInfo("at_at")
            val history = (app.appComponent as LawdroidComponent).historyDaoProvider.get()
            // get() blocks until the history rows are written and rethrows any failure, so the
            // fragment loads the full list.
            Executors.newSingleThreadExecutor().submit {
                provider.downloadGartaVel(MANUAL)
                provider.laws.forEach { history.addHistory(GarneNex(it, null, null)) }
            }.get()
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            val fragment = HistoryListFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val laws = provider.laws.size
            // One row per law added: n laws give n rows.
            awaitMain { fragment.adapter!!.itemCount == laws }
            assertEquals(View.GONE, fragment.binding!!.listContainer.visibility)

            val menu = fragment.binding!!.actionsMenu
            // The click listener is called directly with the clear item, as a tap on it would call
            // it.
            menu.onMenuItemClickListener.onMenuItemClick(menu, menu.findItemById(R.id.fragment_history_list_action_clear))
            // The rows' adapter diffs the new list on a thread of its own.
            awaitMain { fragment.binding!!.listContainer.visibility == View.VISIBLE && fragment.adapter!!.itemCount == 0 }
            // The activity is destroyed so that none is left alive for the next test.
            controller.destroy()
        } finally {
            server.stop()
        }
    }
}
