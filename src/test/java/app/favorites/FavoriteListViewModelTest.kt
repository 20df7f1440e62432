/*
 * Runs FavoriteListViewModel on a BrowseFixture and an in-memory user preferences database whose
 * FavoriteDao the tests write to directly. The list settings come from the fixture's settings
 * under the key favorite_list, and group and sort changes take effect on the next loadFavorites.
 * rows() clears the favourites LiveData, reloads, waits for a value, then renders each entry as
 * #key for headers or abbreviation/provider/offline flag for rows, so whole lists compare as
 * strings. Errors reported to the listener are collected so a test can assert that none occurred.
 */
package app.favorites

import androidx.room.Room
import app.download.BrowseFixture
import app.law.entries.FavoriteItem
import app.law.entries.GarneNex
import app.law.provider.LawProvider
import app.settings.BaseListSettings
import app.settings.ListSettings
import app.store.dao.FavoriteDao
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteListViewModelTest {
    private val f = BrowseFixture()
    /**
     * allowMainThreadQueries lets the DAO run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(f.context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()
    private val favorites = FavoriteDao(db)
    /**
     * Cast to BaseListSettings, whose setGroupBy and setSortDirection the tests call.
     */
    private val listSettings = f.settings.createListSettings("favorite_list") as BaseListSettings
    private val errors = mutableListOf<String>()
    private val vm = FavoriteListViewModel(f.context, f.logger, f.registry, f.settings, favorites, listSettings).apply {
        state = object : FavoriteListViewModel.FavoriteListListener {
            override fun showDownloadedCount(count: Int) {}
            override fun showDeletedCount(count: Int) {}
            override fun showError(error: String) { errors += error }
            override fun showMessage(message: String) {}
        }
    }

    @After
    fun tearDown() {
        db.close()
        f.stop()
    }

    /**
     * Downloads a provider's GartaVel on first use only, then wraps the law with the given
     * machine-readable abbreviation; first throws if none matches.
     */
    private fun law(providerId: String, abbr: String): GarneNex {
        val provider = f.registry.getProviderInfo(providerId)
        if (!provider.isGartaVelDownloaded) provider.downloadGartaVel(LawProvider.DownloadType.MANUAL)
        return GarneNex(provider.laws.first { it.machineReadableAbbreviation == abbr }, null, null)
    }

    private fun rows(): List<String> {
        // Clearing the value first lets the wait tell a fresh result from the previous one.
        vm.favorites.value = null
        vm.loadFavorites()
        f.await { vm.favorites.value != null }
        return vm.favorites.value!!.map {
            if (it.isGroupHeader) "#${it.item}" else "${(it.item as GarneNex).machineAbbreviation}/${it.lawProviderName}/${it.isOfflineAvailable}"
        }
    }

    @Test
    fun groupsByProviderAndSortsPerSettingsWithOfflineFlag() {
        listOf(law("at_at", "bienhg"), law("eu_pl", "chww"), law("at_at", "garteno")).forEach { favorites.insertFavorite(FavoriteItem(it)) }
        // Only bienhg is downloaded as a law, so it alone should carry true as offline flag.
        f.registry.getProviderInfo("at_at").downloadLaw("bienhg", LawProvider.DownloadType.MANUAL)
        listSettings.setGroupBy(ListSettings.GroupBy.LAW_PROVIDER)
        listSettings.setSortDirection(ListSettings.SortDirection.DESCENDING)

        // Grouped by provider: the at_at header with its laws in descending order, garteno before
        // bienhg, then the eu_pl header with chww.
        assertEquals(listOf("#at_at", "garteno/at_at/false", "bienhg/at_at/true", "#eu_pl", "chww/eu_pl/false"), rows())
        assertTrue(vm.hasFavorites.value!!)

        listSettings.setGroupBy(ListSettings.GroupBy.NONE)
        listSettings.setSortDirection(ListSettings.SortDirection.ASCENDING)
        // Ungrouped and ascending, the three rows come as bienhg, chww, garteno with no headers.
        assertEquals(listOf("bienhg/at_at/true", "chww/eu_pl/false", "garteno/at_at/false"), rows())
    }

    @Test
    fun unStarRemovesOnlyTheFavouritesThatExist() {
        val garteno = law("at_at", "garteno")
        favorites.insertFavorite(FavoriteItem(garteno))
        favorites.insertFavorite(FavoriteItem(law("at_at", "bienhg")))
        // Reset so the wait below catches the list published after removal.
        vm.favorites.value = null

        // chww was never starred; removing it along with garteno is expected to raise no error.
        vm.removeFavorites(listOf(garteno, law("eu_pl", "chww")))
        f.await { vm.favorites.value != null }

        assertEquals(listOf("bienhg/at_at/false"), vm.favorites.value!!.map { "${(it.item as GarneNex).machineAbbreviation}/${it.lawProviderName}/${it.isOfflineAvailable}" })
        assertEquals(emptyList<String>(), errors)
    }
}
