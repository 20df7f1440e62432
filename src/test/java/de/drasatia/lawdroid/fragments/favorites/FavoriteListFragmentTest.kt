/*
 * Drives the favourites screen end to end against the local law server. On a worker thread the
 * at_at law list is downloaded and every law is starred; the fragment is then added to a bare
 * activity. The test works through the sort dialog and then the action mode's download, remove,
 * select-all and un-star actions. After each step awaitMain polls the main looper until the
 * adapter or the provider reflects the change, since the work behind those actions finishes
 * asynchronously.
 */
package de.drasatia.lawdroid.fragments.favorites

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.di.providers.LawdroidComponent
import app.download.BrowseFixture.Companion.awaitMain
import app.favorites.FavoriteListViewModel
import app.law.entries.FavoriteItem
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.Executors

/** The favourites list: rows from the store, its sort dialog, long press selects, the action mode downloads, removes law data, un-stars. */
@RunWith(RobolectricTestRunner::class)
class FavoriteListFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as Lawdroid

    @Test
    fun showsTheFavouritesAndDownloadsRemovesAndUnStarsTheSelectedOnes() {
        // Started first and stopped in finally, so the port is released even when an assertion
        // fails.
        val server = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
        try {
            val provider = app.providerRegistry.getProviderInfo("at_at")
            val favorites = (app.appComponent as LawdroidComponent).provideFavoriteDaoProvider.get()
            // The download and the inserts run off the main thread. get() blocks until both are
            // done and rethrows any failure, so the rows exist before the fragment loads them.
            Executors.newSingleThreadExecutor().submit {
                provider.downloadGartaVel(MANUAL)
                provider.laws.forEach { favorites.insertFavorite(FavoriteItem(GarneNex(it, null, null))) }
            }.get()
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            val activity = controller.get()
            val fragment = FavoriteListFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val laws = provider.laws.size
            // One row per starred law: n laws inserted means n rows.
            awaitMain { fragment.adapter!!.itemCount == laws }
            // This view is hidden while there are rows. At the end it shows once the list is
            // empty.
            assertEquals(View.GONE, fragment.binding!!.rootLayout.visibility)

            // the button's sort and group dialog: descending order reverses the list
            fun titles() = (0 until laws).map { fragment.adapter!!.getItem(it).toString() }
            val ascending = titles()
            fragment.binding!!.fab.performClick()
            // Runs the click's posted work so the dialog is on screen before it is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val found = ArrayList<View>()
            dialog.window!!.decorView.findViewsWithText(found, app.getString(R.string.fragment_dialog_law_norm_item_list_settings_descending), View.FIND_VIEWS_WITH_TEXT)
            // single() fails the test unless exactly one view carries the descending label.
            found.single().performClick()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            awaitMain { titles() == ascending.reversed() }
            // After the reversal, row 0 holds the last law of the ascending order.
            val law = ((fragment.adapter!!.getItem(0) as FavoriteListViewModel.FavoriteItem).item as GarneNex).machineAbbreviation
            // The long press selects row 0 and opens the action mode whose menu the next line
            // uses.
            fragment.adapter!!.onItemLongClickListener!!(fragment.view!!, 0)
            fragment.actionMode!!.menu.performIdentifierAction(R.id.fragment_favorite_list_context_download, 0)
            awaitMain { provider.hasLawAbbreviation(law) }
            // Row 0 is long-pressed again before each further action, so each action works on a
            // fresh selection.
            fragment.adapter!!.onItemLongClickListener!!(fragment.view!!, 0)
            fragment.actionMode!!.menu.performIdentifierAction(R.id.fragment_favorite_list_context_remove, 0)
            awaitMain { !provider.hasLawAbbreviation(law) }

            fragment.adapter!!.onItemLongClickListener!!(fragment.view!!, 0)
            fragment.actionMode!!.menu.performIdentifierAction(R.id.fragment_favorite_list_context_select_all, 0)
            // Selecting all and then un-starring removes every favourite, so the count drops to 0.
            fragment.actionMode!!.menu.performIdentifierAction(R.id.fragment_favorite_list_context_unstar, 0)
            awaitMain { fragment.binding!!.rootLayout.visibility == View.VISIBLE }
            assertEquals(0, fragment.adapter!!.itemCount)
            // a live AppCompat activity would meet the next test's night-mode switch
            controller.destroy()
        } finally {
            server.stop()
        }
    }
}
