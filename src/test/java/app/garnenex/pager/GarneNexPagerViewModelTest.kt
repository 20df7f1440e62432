/*
 * Builds the norm pager view model through its factory, with each store on the test user database.
 * It checks the pages, the favourite and quick-list toggles, next and previous, quick-list jumps,
 * and the download of a law the provider lacks. open subscribes to both position subjects before
 * loadLaw, so pages receives every pager position and jumps receives every quick-list jump from
 * the first one on. The tests compare both lists in order.
 */
package app.garnenex.pager

import app.law.entries.GarneNex
import app.reading.Reading
import app.store.dao.FavoriteDao
import app.store.dao.HistoryDao
import app.store.dao.LabelDao
import app.store.dao.QuicklistDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

/** The norm pager's view model, built by its factory as the app builds it. */
@RunWith(RobolectricTestRunner::class)
class GarneNexPagerViewModelTest {
    private val r = Reading()
    private val favorites = FavoriteDao(r.userDb)
    private val quickList = QuicklistDao(r.userDb)
    /**
     * The factory takes one Provider per dependency. favorites and quickList are held in fields so
     * the tests can query those stores directly.
     */
    private val vm = GarneNexListFactory(Provider { favorites }, Provider { LabelDao(r.userDb) }, Provider { quickList },
        Provider { r.registry }, Provider { r.connectivityManager }, Provider { r.settings }, Provider { r.downloadService },
        Provider { HistoryDao(r.userDb) }, Provider { r.logger }).get()
    private val pages = mutableListOf<Int>()
    private val jumps = mutableListOf<Int>()

    @After
    fun tearDown() = r.close()

    private fun open(normKey: String) {
        vm.pagerPositionSubject.subscribe { pages.add(it.position) }
        vm.userPagerPositionSubject.subscribe { jumps.add(it.position) }
        vm.loadLaw(r.identifier("abgb", normKey))
        r.await { vm.selection.value != null }
    }

    @Test
    fun theLawsNormsArePagesAndTheRequestedOneIsShown() {
        open("Miete")
        // the section row without text is no page
        assertEquals(listOf("Kauf", "Miete", "Erbe"), vm.garneNexState.value!!.lawNorms.map { it.abbreviation })
        assertEquals(1, vm.garneNexState.value!!.selectedIndex)
        r.await { pages.isNotEmpty() }
        // Loading Miete moves the pager once, to its index 1 among the three pages.
        assertEquals(listOf(1), pages)
        assertEquals("Miete", vm.selection.value!!.garneNexItem.abbreviation)
    }

    @Test
    fun favouriteAndQuickListToggleForTheShownNorm() {
        open("Kauf")
        val norm = vm.selection.value!!.garneNexItem
        vm.toggleFavorite(norm)
        r.await { vm.selection.value!!.isFavorite }
        assertTrue(favorites.isFavorite(GarneNex(r.law("abgb"), norm)))

        vm.toggleQuickList(norm)
        // the quick list and the norm's state load one after the other
        r.await { vm.quickList.value?.size == 1 && vm.selection.value!!.isInQuickList }
        vm.toggleQuickList(norm)
        r.await { vm.quickList.value!!.isEmpty() }
        assertFalse(quickList.isInQuickList(GarneNex(r.law("abgb"), norm)))
    }

    @Test
    fun nextPreviousAndQuickListJumpMoveThePager() {
        open("Kauf")
        // Kauf is page 0. Waiting here keeps that first position ahead of the steps below.
        r.await { pages == listOf(0) }
        // Previous on page 0 adds no position, so after next the list is [0, 1] and Miete is
        // shown.
        vm.showAdjacentGarneNex(previous = true)
        vm.showAdjacentGarneNex(previous = false)
        // each step waits for its page too: the positions are computed off the main thread
        r.await { vm.selection.value!!.garneNexItem.abbreviation == "Miete" && pages.size == 2 }
        vm.showAdjacentGarneNex(previous = false)
        r.await { vm.selection.value!!.garneNexItem.abbreviation == "Erbe" && pages.size == 3 }
        // Next on Erbe, the last page, adds nothing. Previous then returns to Miete, giving [0, 1,
        // 2, 1].
        vm.showAdjacentGarneNex(previous = false)
        vm.showAdjacentGarneNex(previous = true)
        r.await { vm.selection.value!!.garneNexItem.abbreviation == "Miete" && pages.size == 4 }
        assertEquals(listOf(0, 1, 2, 1), pages)

        // a quick list norm of this law moves the pager to it, one of another law does not
        vm.showQuickListItem(GarneNex(r.law("abgb"), "Erbe", "Erbe"))
        r.await { jumps.size == 1 }
        // Erbe of abgb reports page 2. Mord belongs to stgb, not to the loaded law, and reports
        // -1.
        vm.showQuickListItem(GarneNex(r.law("stgb"), "Mord", "Mord"))
        r.await { jumps.size == 2 }
        assertEquals(listOf(2, -1), jumps)
    }

    @Test
    fun aNormOfAMissingLawAsksThenDownloadsTheLaw() {
        // With the ask-before-download setting on, loading a norm of stgb yields a download
        // request instead of a selection.
        r.settings.preferences.edit().putBoolean(r.context.getString(de.drasatia.lawdroid.at.R.string.pref_download_ask_before_key), true).commit()
        val requests = mutableListOf<app.download.AndroidXZennoTorViewModelBase.AcceptDownloadInfo>()
        vm.downloadInfoSubject.subscribe { requests.add(it) }
        vm.loadLaw(r.identifier("stgb", "Mord"))
        r.await { requests.isNotEmpty() }
        // Accepting the request runs the download. Afterwards the selection is Mord and the
        // provider has stgb.
        requests.single().acceptCallback()
        r.await { vm.selection.value != null }
        assertTrue(r.provider.hasLawAbbreviation("stgb"))
        assertEquals("Mord", vm.selection.value!!.garneNexItem.abbreviation)
    }
}
