/*
 * Tests the provider grid and the provider overview inside ScreenHost, stopping the host after
 * each test. showGrid opens the grid, waits for its adapter and lays out its RecyclerView. tile
 * reads the data binding of the holder at a position, which exists only after that layout. The
 * first test follows a tile's two buttons to the law list and to the overview. The second accepts
 * the download dialog on the overview, checks its category and trending adapters, and deletes the
 * list from its menu.
 */
package de.drasatia.lawdroid.fragments.law.provider

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding2.LawProviderItemBinding
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.law.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class LawProviderFragmentsTest {
    private val host = ScreenHost()

    @After
    fun tearDown() = host.stop()

    private fun showGrid(): LawProviderGridListFragment {
        val grid = host.show(R.id.lawProviderGridListFragment, null) as LawProviderGridListFragment
        host.await { grid.adapter != null }
        // Without a layout pass, findViewHolderForAdapterPosition returns null and tile fails on
        // its !!.
        host.layout(grid.binding.gridRecyclerView)
        return grid
    }

    private fun tile(grid: LawProviderGridListFragment, position: Int) = DataBindingUtil.getBinding<LawProviderItemBinding>(
        grid.binding.gridRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView)!!

    @Test
    fun gridShowsATilePerProviderWhoseButtonsOpenItsLawListAndItsOverview() {
        var grid = showGrid()
        assertEquals(3, grid.adapter!!.itemCount)

        tile(grid, 0).lawsButton.performClick()
        host.idle()
        assertEquals(R.id.gartaVelFragment, host.nav.currentDestination!!.id)
        // Tile 0 belongs to "at_at", which the laws button hands on as "initialLawProviderId".
        assertEquals("at_at", host.nav.currentBackStackEntry!!.arguments!!.getString("initialLawProviderId"))
        // a load that ends once the grid's view is gone leaves it be
        grid.onLawsLoaded(emptyList())

        host.nav.popBackStack()
        host.idle()
        // After the pop, the grid is fetched from the host again, and its adapter is awaited and
        // laid out anew before tile 1 is read.
        grid = host.current() as LawProviderGridListFragment
        host.await { grid.adapter != null }
        host.layout(grid.binding.gridRecyclerView)
        tile(grid, 1).infoButton.performClick()
        host.idle()
        assertEquals(R.id.lawProviderFragment, host.nav.currentDestination!!.id)
        // Tile 1's info button passes its provider "eu_pl" under "providerId".
        assertEquals("eu_pl", host.nav.currentBackStackEntry!!.arguments!!.getString("providerId"))
    }

    @Test
    fun overviewDownloadsTheListOnceAcceptedShowsCategoriesAndTrendingAndItsMenuDeletesTheList() {
        // Makes the overview ask before downloading, so a dialog appears whose positive button
        // starts the download.
        host.setPref(R.string.pref_download_ask_before_key, true)
        showGrid()
        host.nav.navigate(R.id.action_lawProviderGridListFragment_to_lawProviderFragment, Bundle().apply { putString("providerId", "at_at") })
        host.idle()
        val overview = host.current() as LawProviderFragment
        host.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait needs both adapters before their contents are read.
        host.await { overview.categoryAdapter != null && overview.trendingAdapter != null }

        assertEquals(listOf("Natur und Garten", "Tiere"), (0 until overview.categoryAdapter.itemCount).map {
            (overview.categoryAdapter.getItem(it) as de.drasatia.lawdroid.core.data.entities.DalvoNor).title })
        assertEquals(2, overview.trendingAdapter.itemCount)

        // Deleting from the menu ends back on the grid, after which the list no longer counts as
        // downloaded.
        overview.onOptionsItemSelected(RoboMenuItem(R.id.fragment_law_provider_menu_delete))
        host.await { host.nav.currentDestination!!.id == R.id.lawProviderGridListFragment }
        assertFalse(host.provider("at_at").isGartaVelDownloaded)
    }
}
