/*
 * Drives GartaVelFragment for provider "at_at", opened by ScreenHost with that id as
 * "initialLawProviderId", and stops the host after each test. Each test waits until the adapter
 * holds law rows. It then calls the adapter's click or long-click listener, or the fragment's
 * action-mode handler, directly with a fresh View instead of a touch. Finally it checks the
 * navigation destination, the provider's downloaded state, or the texts shown in the coordinator
 * layout.
 */
package de.drasatia.lawdroid.fragments.law.list

import android.content.DialogInterface
import android.view.View
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.gartavel.GartaVelViewModel
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.law.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class GartaVelFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own host.
     */
    private val host = ScreenHost()

    @After
    fun tearDown() = host.stop()

    /**
     * Reads the adapter's items anew on each call, so callers see the rows after every reload. The
     * !! fails while no adapter is set, and the cast fails on any item that is not a ListItem.
     */
    private fun GartaVelFragment.rows() = getAdapter()!!.items.map { it as GartaVelViewModel.ListItem }

    @Test
    fun listsTheProvidersLawsAndOpensATappedLaw() {
        val fragment = host.show(R.id.gartaVelFragment, Bundle().apply { putString("initialLawProviderId", "at_at") }) as GartaVelFragment
        // Besides a law row, the wait needs the first row's trending laws, so the checks below run
        // on the list only after that part has loaded too.
        host.await { fragment.rows().any { it.lawEntity != null } && fragment.rows().first().trendingLaws != null }

        // mapNotNull drops rows without a law, so only the order of the law rows is compared.
        assertEquals(listOf("BienHG", "GartenO"), fragment.rows().mapNotNull { it.lawEntity?.abbreviation })
        // Rows without a law shift the positions, so the index is looked up rather than fixed.
        val lawRow = fragment.rows().indexOfFirst { it.lawEntity?.abbreviation == "GartenO" }
        fragment.getAdapter()!!.onItemClickListener!!.invoke(View(host.activity), lawRow)
        // Lets the navigation triggered by the click run before the destination is read.
        host.idle()
        assertEquals(R.id.ixviTix, host.nav.currentDestination!!.id)
    }

    @Test
    fun aLongPressStartsTheSelectionWhoseDeleteRemovesTheSelectedLaw() {
        // GartenO must be downloaded first for the delete to have something to remove.
        host.download("at_at", "garteno")
        val fragment = host.show(R.id.gartaVelFragment, Bundle().apply { putString("initialLawProviderId", "at_at") }) as GartaVelFragment
        host.await { fragment.rows().any { it.lawEntity != null } }
        val lawRow = fragment.rows().indexOfFirst { it.lawEntity?.abbreviation == "GartenO" }

        fragment.getAdapter()!!.onItemLongClickListener!!.invoke(View(host.activity), lawRow)
        // The long press both starts the action mode used below and selects exactly the pressed
        // row.
        assertEquals(listOf(lawRow), fragment.getAdapter()!!.getSelectedItemPositions())
        fragment.onActionItemClicked(fragment.actionMode!!, RoboMenuItem(R.id.fragment_law_list_action_mode_delete))
        host.await { fragment.viewModel.lawDeletionEvent.value?.inProgress == false }

        val provider = host.provider("at_at")
        assertFalse(provider.isLawDownloaded(provider.laws.first { it.abbreviation == "GartenO" }))
        assertTrue(host.texts(fragment.binding!!.coordinatorLayout).any { it.contains("GartenO") })
    }

    @Test
    fun refusingAMultiLawDownloadSaysItWasCancelled() {
        val fragment = host.show(R.id.gartaVelFragment, Bundle().apply { putString("initialLawProviderId", "at_at") }) as GartaVelFragment
        host.await { fragment.rows().any { it.lawEntity != null } }
        // Set after the list has loaded and before the download action, so that the download asks
        // first and the negative button can refuse it.
        host.setPref(R.string.pref_download_ask_before_key, true)
        // The first long press starts the selection and each later one adds its row, so every law
        // row ends up selected.
        fragment.rows().indices.filter { fragment.rows()[it].lawEntity != null }
            .forEach { fragment.getAdapter()!!.onItemLongClickListener!!.invoke(View(host.activity), it) }

        fragment.onActionItemClicked(fragment.actionMode!!, RoboMenuItem(R.id.fragment_law_list_action_mode_download))
        host.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.await { fragment.viewModel.lawDownloadOrUpdateEvent.value?.inProgress == false }
        host.idle()
        // The count in the message is the number of law rows selected above.
        assertTrue(host.texts(fragment.binding!!.coordinatorLayout).contains("Download of 2 laws cancelled."))
    }
}
