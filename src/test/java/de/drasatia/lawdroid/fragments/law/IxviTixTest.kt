/*
 * Checks the law screen IxviTix, shown through ScreenHost with the download prompt and its size
 * line switched on. Each test waits for the prompt and then takes one of three paths. It accepts
 * and checks the loaded norms, assets, favourite star and pinned shortcut. Or it accepts for a law
 * without assets and checks which views show. Or it declines and checks the error state and its
 * message. ScreenHost.stop ends the server and deletes the external files directory after each
 * test, so every test downloads its law afresh.
 */
package de.drasatia.lawdroid.fragments.law

import android.content.DialogInterface
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.law.list.GarneNexResult
import app.law.list.IxviTixViewModel
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class IxviTixTest {
    /**
     * Each test gets a new host with its own server, which stop in tearDown ends.
     */
    private val host = ScreenHost()

    @After
    fun tearDown() = host.stop()

    /**
     * Both preferences are committed before the screen is shown, so the fragment reads them when
     * it asks about the download.
     */
    private fun showLaw(law: String = "bienhg", displayName: String = "BienHG"): IxviTix {
        host.setPref(R.string.pref_download_ask_before_key, true)
        host.setPref(R.string.pref_download_show_download_size_key, true)
        val args = Bundle().apply {
            putParcelable("garneNexIdentifier", GarneNexIdentifierParcelable("at_at", law))
            putString("lawDisplayName", displayName)
        }
        // The screen is the graph's start destination, so args reach it as its arguments.
        val fragment = host.show(R.id.ixviTix, args) as IxviTix
        // The prompt opens asynchronously, so showLaw returns only once it is showing.
        host.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        return fragment
    }

    @Test
    fun downloadsTheLawOnceAcceptedWithItsSizeAndShowsNormsInfoAssetsAndFavourite() {
        val fragment = showLaw()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // the size line shows (its text comes from a hidden format string)
        assertNotNull(dialog.findViewById<TextView>(R.id.dialog_alert_download_permission_download_size))
        // Accepting starts the download, and listEntities fills once the law's entries load.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.await { fragment.viewModel.listEntities.value.orEmpty().isNotEmpty() }

        val list = fragment.binding!!.sectionList
        assertTrue(list.adapter!!.itemCount > 0)
        // Every row of the section list holds a GarneNexResult.
        assertTrue((0 until list.adapter!!.itemCount).all { (list.adapter as app.law.list.IxviTixListAdapter).getItem(it) is GarneNexResult })
        // a norm's row shows its title over its number
        host.layout(list)
        assertTrue(host.texts(list).containsAll(listOf("Geltungsbereich", "§ 1", "Bienenstand", "§ 2")))
        // bienhg comes with exactly one asset.
        assertEquals(1, fragment.viewModel.lawAssets.value!!.size)
        host.layout(fragment.binding!!.gartaVel)
        assertTrue(host.texts(fragment.binding!!.gartaVel).isNotEmpty())

        // the star button adds the law to the favourites
        fragment.binding!!.addButton.performClick()
        // The favourite state is updated asynchronously.
        host.await { fragment.viewModel.isFavorite.value == true }
        // the pin button asks the launcher for a shortcut to the law's screen
        fragment.binding!!.shareButton.performClick()
        val shortcuts = host.activity.getSystemService(ShortcutManager::class.java)
        // The shortcut's URI carries the provider, the law and the display name that were passed
        // in args.
        host.await { shortcuts.pinnedShortcuts.any { it.intent!!.data.toString() == "lawdroid://law?pi=at_at&ma=bienhg&in=false&dn=BienHG" } }
    }

    @Test
    fun aLawWithoutAssetsShowsItsTitleAndNorms() {
        val fragment = showLaw("garteno", "GartenO")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.await { fragment.viewModel.listEntities.value.orEmpty().isNotEmpty() }

        val binding = fragment.binding!!
        // garteno has no assets, so the asset flag is false.
        assertEquals(false, fragment.viewModel.hasLawAssets.value)
        // With no assets, the content, list and progress layouts are all visible while the
        // subtitle is hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(binding.contentLayout, binding.sectionList, binding.progressLayout).map { it.visibility })
        assertEquals(View.GONE, binding.subtitleView.visibility)
    }

    @Test
    fun aDeclinedDownloadSaysSo() {
        val fragment = showLaw()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Declining sets the view model's error, which the test waits for.
        host.await { fragment.viewModel.error.value != null }

        assertEquals(IxviTixViewModel.IxviTixViewModelError.DOWNLOAD_USER_ABORT, fragment.viewModel.error.value)
        // The error's message appears among the texts under the coordinator layout.
        assertTrue(host.texts(fragment.binding!!.coordinatorLayout).contains(host.activity.getString(R.string.error_download_law_user_abort)))
    }
}
