/*
 * Checks the law list view model built by its factory for provider at_at. The tests cover
 * downloading the provider's list with its trending row, divider and section letters; search;
 * downloading, filtering and deleting one law; and the ask-before-download prompt, both accepted
 * and denied. Each test gets its own view model, and the user database is an in-memory Room
 * database that tearDown closes. The extension load starts the list download and waits on
 * isLoading. lawNames keeps only the rows that carry a law.
 */
package app.gartavel

import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import androidx.room.Room
import app.data.search.DefaultSearchService
import app.download.BrowseFixture
import app.gartavel.GartaVelViewModel.ErrorType
import app.gartavel.GartaVelViewModel.GartaVelEvent
import app.law.registry.ZennoTorDownloadServiceImpl
import app.law.remote.TrendingLawsRepository
import app.store.dao.HistoryDao
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class GartaVelViewModelTest {
    private val f = BrowseFixture()
    /**
     * allowMainThreadQueries lets Room accept queries on the main thread, which it refuses by
     * default.
     */
    private val userDb = Room.inMemoryDatabaseBuilder(f.context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()
    private val provider = f.registry.getProviderInfo("at_at")

    @After
    fun tearDown() {
        userDb.close()
        f.stop()
    }

    /**
     * Stores a boolean in the default shared preferences under the key's string resource. commit
     * writes synchronously, before the next step runs.
     */
    private fun setPref(key: Int, value: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(f.context).edit().putBoolean(f.context.getString(key), value).commit()

    /** The view model as its factory builds it, showing provider at_at; its list items observed. */
    private fun viewModel(): GartaVelViewModel {
        val cm = f.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return (GarneNexViewModelFactory(Provider { TrendingLawsRepository(f.api, f.registry, f.logger) },
            Provider { DefaultSearchService(f.registry, f.logger) }, Provider { cm }, Provider { f.settings }, Provider { f.registry },
            Provider { ZennoTorDownloadServiceImpl(cm, f.registry, f.settings, null) }, Provider { HistoryDao(userDb) }, Provider { f.logger }
        ).get() as GartaVelViewModel).apply {
            // observeForever gives listItems an active observer without a lifecycle owner, which
            // derived LiveData needs before it computes values.
            listItems.observeForever {}
            // Set before any load, so the download and the lists target at_at, the provider whose
            // info the tests read.
            selectedLawProviderId = "at_at"
        }
    }

    private fun GartaVelViewModel.load() {
        downloadGartaVelAndLoadLaws()
        f.await { !isLoading }
    }

    private fun GartaVelViewModel.lawNames() = listItems.value!!.mapNotNull { it.lawEntity?.abbreviation }

    @Test
    fun downloadsTheListAndListsItsLawsWithTrendingRow() {
        val vm = viewModel()
        vm.load()
        // The first row's trending laws are awaited separately, because load waits only on
        // isLoading.
        f.await { vm.listItems.value!!.firstOrNull()?.trendingLaws != null }

        assertEquals(GartaVelEvent.LAW_LIST_DOWNLOADED, vm.event.value)
        assertEquals(listOf("BienHG", "GartenO"), vm.lawNames())
        // Each law row carries a section letter: B for BienHG and G for GartenO.
        assertEquals(listOf("B", "G"), vm.listItems.value!!.mapNotNull { it.lawEntitySectionIndexerText })
        // Row 0 is the trending row, with GartenO before BienHG, unlike the alphabetical law rows.
        // Row 1 divides it from the full list.
        assertEquals(listOf("GartenO", "BienHG"), vm.listItems.value!![0].trendingLaws!!.map { it.abbreviation })
        assertTrue(vm.listItems.value!![1].isAllLawsDivider)

        // the loaded list's search finds a law by its title, also after a search that failed
        // (no highlight colour yet), and nothing for a text no law has
        vm.performSearch("Gartenordnung")
        f.await { vm.isSearching.value == false }
        vm.searchMatchHighlightColor = 0
        // With the colour set, the same title search returns the garteno law.
        vm.performSearch("Gartenordnung")
        f.await { vm.searchResults.value != null }
        assertEquals(listOf("garteno"), vm.searchResults.value!!.map { it.item.machineReadableAbbreviation })
        vm.performSearch("Zzzz")
        // A text that matches no law gives an empty result list, not null.
        f.await { vm.searchResults.value!!.isEmpty() }
    }

    @Test
    fun downloadsSelectedLawsShowsOnlyOfflineOnesThenDeletesThem() {
        val vm = viewModel()
        vm.load()
        // Only the garteno entry of the provider's laws, as a one-element list.
        val garteno = provider.laws.filter { it.machineReadableAbbreviation == "garteno" }

        vm.downloadOrUpdateLaws(garteno)
        // inProgress turns false when the download ends. successful and the provider then show the
        // outcome.
        f.await { vm.lawDownloadOrUpdateEvent.value?.inProgress == false }
        assertTrue(vm.lawDownloadOrUpdateEvent.value!!.successful)
        assertTrue(provider.hasLawAbbreviation("garteno"))

        setPref(R.string.pref_fragment_law_list_show_only_offline_available_laws_key, true)
        vm.load()
        // With only offline laws shown, the reload lists just GartenO, the law downloaded above.
        assertEquals(listOf("GartenO"), vm.lawNames())

        vm.deleteLaws(garteno)
        f.await { vm.lawDeletionEvent.value?.inProgress == false }
        assertTrue(vm.lawDeletionEvent.value!!.successful)
        assertFalse(provider.hasLawAbbreviation("garteno"))
        vm.load()
        // With the only downloaded law deleted, the offline filter leaves no law and the view
        // model sets the no-offline-laws hint.
        assertTrue(vm.showNoOfflineAvailableLawsHint.value!!)
    }

    @Test
    fun aMultiLawDownloadAsksFirstWhenTheSettingsSaySo() {
        val vm = viewModel()
        vm.load()
        // Set after the first load, so only the law download below asks first.
        setPref(R.string.pref_download_ask_before_key, true)

        vm.downloadOrUpdateLaws(provider.laws.filter { it.machineReadableAbbreviation == "garteno" })
        f.await { vm.requestAcceptLawDownloadOrUpdate.value != null }
        // Nothing is downloaded while the request waits for an answer.
        assertFalse(provider.hasLawAbbreviation("garteno"))
        vm.requestAcceptLawDownloadOrUpdate.value!!.acceptCallback()
        f.await { vm.lawDownloadOrUpdateEvent.value?.inProgress == false }
        assertTrue(vm.lawDownloadOrUpdateEvent.value!!.successful)
        assertTrue(provider.hasLawAbbreviation("garteno"))
    }

    @Test
    fun aDeclinedListDownloadReportsTheUserAbort() {
        // Set before the view model exists, so the list download itself asks first.
        setPref(R.string.pref_download_ask_before_key, true)
        val vm = viewModel()
        vm.downloadGartaVelAndLoadLaws()
        f.await { vm.requestAcceptGartaVelDownload.value != null }
        vm.requestAcceptGartaVelDownload.value!!.denyCallback()
        f.await { !vm.isLoading }

        // Denying ends loading with the user-abort error and the failed-loading flag, and the
        // provider's list stays not downloaded.
        assertEquals(ErrorType.DOWNLOAD_USER_ABORT, vm.error.value!!.error)
        assertTrue(vm.hasLoadingFailed.value!!)
        assertFalse(provider.isGartaVelDownloaded)
    }
}
