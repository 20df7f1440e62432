/*
 * Opens BrateVikFragment inside a full MainActivity against a LawServer that BrowseFixture starts
 * before each test, with the law list of provider "at_at" fetched first; the server is stopped
 * after each test. The app's LawdroidComponent supplies the provider, the tab store, the history
 * store and the event relay. background and read run store calls on a separate thread and wait for
 * it. open builds the activity, answers a start-for-result, waits for the navigation host and
 * navigates to the law view with an optional identifier. The tests check tab titles, stored tabs
 * and history entries after dialogs, menu items, relayed events and page changes.
 */
package de.drasatia.lawdroid.fragments.law.view

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.di.providers.LawdroidComponent
import app.download.BrowseFixture
import app.download.BrowseFixture.Companion.awaitMain as await
import app.garnenex.list.GarneNexListFragment
import app.garnenex.pager.GarneNexIdentifierHolder
import app.garnenex.pager.GarneNexPagerFragmentGarneNexChangedEvent
import app.law.entity.GarneNexEntity
import app.law.entries.GarneNex
import app.law.entries.SortedItem
import app.law.provider.LawProvider.DownloadType.MANUAL
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import de.drasatia.lawdroid.activities.MainActivity
import lawserver.LawServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The law view's tabs as a user meets them, with laws from the stand-in law server. */
@RunWith(RobolectricTestRunner::class)
class BrateVikFragmentTest {
    private lateinit var server: LawServer
    /**
     * These getters are evaluated on each access, so they use the application and component of the
     * test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Lawdroid
    private val component get() = app.appComponent as LawdroidComponent
    private val provider get() = component.lawProviderRegistryProvider.get().getProviderInfo("at_at")
    private val tabs get() = component.brateVikDaoProvider.get()

    @Before
    fun startServer() {
        server = BrowseFixture.startServer()
        // the law list is there, as after browsing the provider; the store is written off the main thread
        background { provider.downloadGartaVel(MANUAL) }
    }

    @After
    fun stopServer() = server.stop()

    /**
     * join blocks until the block has finished, so callers can rely on its effects at once; the
     * started Thread is returned.
     */
    private fun background(block: () -> Unit) = Thread(block).apply { start(); join() }

    /** The stores refuse the main thread, as in the app. */
    private fun <T> read(block: () -> T): T {
        // The join inside background orders the write before the read. The !! fails when the block
        // itself yields null, so read suits only non-null results.
        var result: T? = null
        background { result = block() }
        return result!!
    }

    /** Starts the app as a user does (intro finished), then opens the law view through the graph. */
    private fun open(identifier: GarneNexIdentifierParcelable? = null): BrateVikFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // When an activity was started for a result, it is answered with RESULT_OK and no data;
        // otherwise nothing happens.
        shadowOf(activity).nextStartedActivityForResult?.let {
            shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, null)
        }
        // storage set-up and upgrade run before the screen is built
        await { activity.supportFragmentManager.findFragmentById(R.id.activity_root_nav_host_fragment) != null }
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_nav_host_fragment) as NavHostFragment
        // The navigate call below needs the graph in place, which a current destination shows.
        await { host.navController.currentDestination != null }
        // With no argument the identifier is null, and the test then relies on the stored tabs
        // alone.
        host.navController.navigate(R.id.brateVikFragment, Bundle().apply { putParcelable("garneNexIdentifier", identifier) })
        await { host.childFragmentManager.primaryNavigationFragment is BrateVikFragment }
        return host.childFragmentManager.primaryNavigationFragment as BrateVikFragment
    }

    /**
     * Each tab's text in order, for example "§ 2 BienHG" for norm § 2 of BienHG.
     */
    private fun titles(fragment: BrateVikFragment): List<String> {
        val tabLayout = fragment.binding!!.tabLayout
        return (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() }
    }

    /** Two tabs of the downloaded BienHG in the store, as a former session left them. */
    private fun storedTabs() = background {
        provider.downloadLaw("bienhg", MANUAL)
        val law = provider.getLawByAbbreviation("bienhg")!!
        // Positions 0 and 1 set the order, which the restore test expects as "§ 1 BienHG" then "§
        // 2 BienHG".
        tabs.add(SortedItem(GarneNex(law, "§ 1", "Geltungsbereich")).apply { position = 0 })
        tabs.add(SortedItem(GarneNex(law, "§ 2", "Bienenstand")).apply { position = 1 })
    }

    @Test
    fun anOpenedNormOfAMissingLawIsDownloadedAfterAYesThenGetsItsTab() {
        // Asking before downloads brings up the request dialog below, and the size setting adds
        // its field. With updating the existing item off, the second norm is expected as a new tab
        // rather than in place of the first.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.pref_download_ask_before_key), true)
            .putBoolean(app.getString(R.string.pref_download_show_download_size_key), true)
            .putBoolean(app.getString(R.string.pref_law_view_update_existing_item_key), false).commit()
        // @Before fetched only the law list, not BienHG itself, so opening its § 2 leads to the
        // download request.
        val fragment = open(GarneNexIdentifierParcelable("at_at", "bienhg", true, "§ 2", "Bienenstand"))

        await { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is the plural text for one law.
        assertEquals(app.resources.getQuantityString(R.plurals.fragment_law_view_law_download_request_message, 1),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // the size goes into the dialog's own field
        assertTrue(dialog.findViewById<TextView>(R.id.dialog_alert_download_permission_download_size) != null)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // No tab exists until the download is accepted.
        await { fragment.adapter?.count == 1 }
        assertEquals(listOf("§ 2 BienHG"), titles(fragment))

        // a norm opened from elsewhere gets a tab of its own, and the view jumps to it
        component.eventRelayProvider.get().post(GarneNexIdentifierHolder(
            GarneNexIdentifierParcelable("at_at", "bienhg", true, "§ 1", "Geltungsbereich")))
        await { fragment.adapter?.count == 2 }
        assertEquals(listOf("§ 2 BienHG", "§ 1 BienHG"), titles(fragment))
        // Index 1 is the tab just added.
        assertEquals(1, fragment.binding!!.viewPager.currentItem)
        // The store keeps the tabs in tab order.
        assertEquals(listOf("§ 2", "§ 1"), read { tabs.getBrateVikItems() }.map { it.item.variant })
    }

    @Test
    fun storedTabsAreRestoredThenClosedFromTheMenu() {
        storedTabs()
        val fragment = open()
        await { fragment.adapter?.count == 2 }
        assertEquals(listOf("§ 1 BienHG", "§ 2 BienHG"), titles(fragment))

        val activity = fragment.requireActivity()
        // Showing the second tab makes "§ 2" the one that the clear-current item removes.
        fragment.binding!!.viewPager.currentItem = 1
        shadowOf(activity).clickMenuItem(R.id.fragment_law_view_menu_clear_current)
        await { fragment.adapter?.count == 1 }
        assertEquals(listOf("§ 1 BienHG"), titles(fragment))
        assertEquals(listOf("§ 1"), read { tabs.getBrateVikItems() }.map { it.item.variant })

        shadowOf(activity).clickMenuItem(R.id.fragment_law_view_menu_clear_all)
        await { fragment.adapter?.count == 0 }
        val snackbarText = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(app.getString(R.string.fragment_law_view_events_removed_all), snackbarText.text.toString())
        assertTrue(read { tabs.getBrateVikItems() }.isEmpty())
        // The cast reaches emptyText, which is visible once no tab is left.
        assertEquals(View.VISIBLE, (fragment.binding as app.databinding2.FragmentBrateVikBinding).emptyText.visibility)
    }

    @Test
    fun aTabThatStaysInViewGoesToTheHistory() {
        storedTabs()
        val fragment = open()
        await { fragment.adapter?.count == 2 }
        val history = component.historyDaoProvider.get()

        // History ids join the law and the norm, as in "bienhg_§ 2". A list holding only that id
        // shows that the first tab, shown on opening, was not recorded by then.
        fragment.binding!!.viewPager.currentItem = 1
        await { read { history.getHistory() }.isNotEmpty() }
        assertEquals(listOf("bienhg_§ 2"), read { history.getHistory() }.map { it.item.id })
    }

    @Test
    fun aNormShownInATabsPagerBecomesThatTabsNorm() {
        storedTabs()
        val fragment = open()
        await { fragment.adapter?.count == 2 }
        // Read off the main thread; first fails if BienHG has no "§ 2a" norm.
        val norm = read { provider.getNormsByLaw("bienhg") }.first { it.abbreviation == "§ 2a" }

        // The trailing 0 points at the first tab. Its title becomes "§ 2a BienHG", the store then
        // holds "§ 2a", "§ 2", and only the new norm reaches the history.
        component.eventRelayProvider.get().post(GarneNexPagerFragmentGarneNexChangedEvent(
            GarneNexIdentifierParcelable("at_at", "bienhg", true, "§ 2a", norm.normKey), norm, 0))
        await { titles(fragment)[0] == "§ 2a BienHG" }
        await { read { tabs.getBrateVikItems() }.map { it.item.variant } == listOf("§ 2a", "§ 2") }
        val history = component.historyDaoProvider.get()
        await { read { history.getHistory() }.isNotEmpty() }
        assertEquals("bienhg_§ 2a", read { history.getHistory() }.single().item.id)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletANormReadFromATabsListGoesToTheHistoryOnce() {
        storedTabs()
        val fragment = open()
        await { fragment.adapter?.count == 2 }
        val list = fragment.childFragmentManager.fragments.filterIsInstance<GarneNexListFragment>().first()
        // The row is found by abbreviation, since its position depends on the list's content.
        val row = (0 until list.adapter.itemCount).first { (list.adapter.getItem(it) as GarneNexEntity).abbreviation == "§ 2a" }
        list.adapter.clickListener.onItemClick(list.view, row)

        val history = component.historyDaoProvider.get()
        await { read { history.getHistory() }.any { it.item.id == "bienhg_§ 2a" } }
        Thread.sleep(2000) // past the law view's history debounce
        await { true }
        // A single entry after the debounce has passed shows that the read was written to the
        // history only once.
        assertEquals(1, read { history.getHistory() }.count { it.item.id == "bienhg_§ 2a" })
    }
}
