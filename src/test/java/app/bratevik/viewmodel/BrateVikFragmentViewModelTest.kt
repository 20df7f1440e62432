/*
 * Drives BrateVikFragmentViewModel against a BrateVikDao and a HistoryDao on the same userDb, so
 * tabs written through the DAO before loading are what the model restores. The load helper
 * remembers the current brateVikItems value, calls loadItems and waits until the LiveData holds a
 * different object; the result carries the items, initialIndex for the pager and, after a removal,
 * itemRemovedIndex. Preference changes take effect on the next loadItems call. The download test
 * walks the model's accept and deny callbacks one request at a time.
 */
package app.bratevik.viewmodel

import app.law.entries.GarneNex
import app.law.entries.SortedItem
import app.reading.Reading
import app.settings.AppSettingsImpl
import app.store.dao.BrateVikDao
import app.store.dao.HistoryDao
import de.drasatia.lawdroid.at.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The law view's tabs through its view model, built as BrateVikModelFactory builds it. */
@RunWith(RobolectricTestRunner::class)
class BrateVikFragmentViewModelTest {
    private val r = Reading()
    /**
     * Kept as a field so tests can seed tabs before loading and read back what the model stored.
     */
    private val tabs = BrateVikDao(r.userDb)
    private val vm = BrateVikFragmentViewModel(tabs, r.registry, r.settings, r.downloadService, r.logger,
        r.connectivityManager, HistoryDao(r.userDb))

    @After
    fun tearDown() = r.close()

    /**
     * The request is a GarneNexIdentifier to open, or null to restore the stored tabs only.
     */
    private fun load(request: app.law.identifier.GarneNexIdentifier?): BrateVikFragmentViewModel.BrateVikItemsResult {
        // Read before loadItems so that even a result published synchronously counts as new; the
        // wait compares identity, so an equal but freshly published result still ends it.
        val before = vm.brateVikItems.value
        vm.loadItems(request)
        r.await { vm.brateVikItems.value !== before }
        return vm.brateVikItems.value!!
    }

    @Test
    fun tabsAreRestoredAndAnOpenedNormAddsOrReplacesItsTab() {
        tabs.add(SortedItem(GarneNex(r.law("abgb"), "Kauf", "Kauf")))
        val restored = load(null)
        assertEquals(listOf("Kauf"), restored.items.map { it.item.variant })
        // Restoring without a request gives initialIndex -1, while every load with an identifier
        // below gives a real tab index.
        assertEquals(-1, restored.initialIndex)
        assertTrue(vm.areBrateVikItemsAvailable.value!!)

        // another norm of the same law goes into that law's tab, and the pager jumps to it
        val replaced = load(r.identifier("abgb", "Miete"))
        // The Kauf tab is replaced both in the result and in the DAO, leaving one stored tab at
        // index 0.
        assertEquals(listOf("Miete"), replaced.items.map { it.item.variant })
        assertEquals(0, replaced.initialIndex)
        assertEquals("Miete", tabs.getBrateVikItems().single().item.variant)

        // with the setting off, a norm of a law with a tab gets a tab of its own
        r.settings.preferences.edit().putBoolean(r.context.getString(R.string.pref_law_view_update_existing_item_key), false).commit()
        val added = load(r.identifier("abgb", "Erbe"))
        // Erbe is appended after Miete, and initialIndex 1 points at the new tab.
        assertEquals(listOf("Miete", "Erbe"), added.items.map { it.item.variant })
        assertEquals(1, added.initialIndex)
        // the same norm again reuses its tab
        assertEquals(0, load(r.identifier("abgb", "Miete")).initialIndex)
        // Two stored tabs confirm that the repeated Miete load added nothing.
        assertEquals(2, tabs.getBrateVikItems().size)
    }

    @Test
    fun clearingTheCurrentTabThenAllTabs() {
        // Positions 0 and 1 fix the tab order, so removeItem(0) removes Kauf.
        tabs.add(SortedItem(GarneNex(r.law("abgb"), "Kauf", "Kauf")).apply { position = 0 })
        tabs.add(SortedItem(GarneNex(r.law("abgb"), "Erbe", "Erbe")).apply { position = 1 })
        load(null)

        val before = vm.brateVikItems.value
        vm.removeItem(0)
        r.await { vm.brateVikItems.value !== before }
        // itemRemovedIndex reports back the index passed to removeItem.
        assertEquals(0, vm.brateVikItems.value!!.itemRemovedIndex)
        assertEquals(listOf("Erbe"), tabs.getBrateVikItems().map { it.item.variant })

        vm.removeAllItems()
        // The wait watches events for BrateVikEventNoItems, after which availability is expected
        // to be false and the DAO empty.
        r.await { vm.events.value is BrateVikEventNoItems }
        assertFalse(vm.areBrateVikItemsAvailable.value!!)
        assertTrue(tabs.getBrateVikItems().isEmpty())
    }

    @Test
    fun aTabOfAMissingLawAsksWithTheSizeThenDownloadsIt() {
        // Both preferences on: the model must ask before downloading and put the estimated size
        // into its request.
        r.settings.preferences.edit()
            .putBoolean(r.context.getString(R.string.pref_download_ask_before_key), true)
            .putBoolean(r.context.getString(R.string.pref_download_show_download_size_key), true).commit()
        tabs.add(SortedItem(GarneNex(r.law("stgb"), "Mord", "Mord")))
        // With the GartaVel removed, loading the stored stgb tab first needs the GartaVel and then
        // the law, each behind its own accept request.
        r.provider.removeGartaVel()
        // a No to the law list, then (list downloaded) to the law, ends loading with the user abort
        vm.loadItems(null)
        r.await { vm.requestGartaVelDownloadAccept.value != null }
        // Denying the GartaVel request is expected to set a LoadingState error, loadingFailed true
        // and isLoading false.
        val listRequest = vm.requestGartaVelDownloadAccept.value!!.apply { denyCallback() }
        r.await { vm.errors.value is LoadingState }
        assertTrue(vm.loadingFailed.value!! && !vm.isLoading.value!!)
        val listAbort = vm.errors.value
        vm.loadItems(null)
        // A second loadItems asks again with a new request object, which is how the wait tells it
        // from the denied one.
        r.await { vm.requestGartaVelDownloadAccept.value !== listRequest }
        vm.requestGartaVelDownloadAccept.value!!.acceptCallback()
        r.await { vm.requestLawDownloadAccept.value != null }
        val denied = vm.requestLawDownloadAccept.value!!.apply { denyCallback() }
        // errors is expected to receive a new LoadingState object for the law denial, so the wait
        // compares identity with the earlier abort.
        r.await { vm.errors.value !== listAbort }
        assertTrue(vm.errors.value is LoadingState && vm.loadingFailed.value!! && !vm.isLoading.value!!)

        vm.loadItems(null)
        // With the GartaVel now present, a third load goes straight to the law request and also
        // posts BrateVikEventDownloadsRequired.
        r.await { vm.requestLawDownloadAccept.value !== denied }
        assertTrue(vm.events.value is BrateVikEventDownloadsRequired)
        val request = vm.requestLawDownloadAccept.value!!
        // The size carried by the request must equal r.mirror.zipSize for stgb.
        assertEquals(r.mirror.zipSize("stgb"), request.info.getEstimatedDownloadSize())

        // Accepting downloads stgb and completes the load with the Mord tab.
        request.acceptCallback()
        r.await { vm.brateVikItems.value != null }
        assertTrue(r.provider.hasLawAbbreviation("stgb"))
        assertEquals(listOf("Mord"), vm.brateVikItems.value!!.items.map { it.item.variant })
    }
}
