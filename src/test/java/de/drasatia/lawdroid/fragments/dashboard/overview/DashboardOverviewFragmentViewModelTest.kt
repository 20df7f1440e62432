/*
 * Builds the dashboard view model through its DI factory and checks how it loads favourites and
 * what search suggestions it gives. The data comes from a LawSearchFixture and an in-memory Room
 * user database. type disposes the last search subscription and pushes a query into the throttler.
 * It then moves the fixture's clock 500 ms on so the throttled search runs, and maps each
 * suggestion to its law or norm abbreviation, adding " (online)" to items not kept offline.
 * tearDown closes the user database and the law fixture.
 */
package de.drasatia.lawdroid.fragments.dashboard.overview

import android.graphics.Color
import androidx.room.Room
import app.dashboard.favorites.DashboardOverviewViewModelFactory
import app.law.entity.GarneNexSearchEntityFts
import app.law.entity.LawSearchEntityFts
import app.law.entries.FavoriteItem
import app.law.entries.GarneNex
import app.search.LawSearchFixture
import app.settings.BaseListSettings
import app.settings.ListSettings
import app.settings.SearchSettings.SearchMode
import app.store.dao.FavoriteDao
import app.store.dao.LabelDao
import app.ui.search.settings.SearchSettingsViewModel
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** The dashboard's view model as its DI factory builds it, over the user stores and laws from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DashboardOverviewFragmentViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val laws = LawSearchFixture(context)
    /**
     * allowMainThreadQueries lets the test call the DAOs directly on its own thread.
     */
    private val user = Room.inMemoryDatabaseBuilder(context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()
    private val favorites = FavoriteDao(user)
    private val labels = LabelDao(user)
    private val viewModel = DashboardOverviewViewModelFactory(Provider { laws.registry }, Provider { laws.settings },
        Provider { favorites }, Provider { labels }, Provider { laws.searchService }, Provider { laws.logger }).get()
        .apply { searchMatchHighlightColor = Color.RED }

    @After
    fun tearDown() {
        user.close()
        laws.close()
    }

    private fun law(abbr: String) = GarneNex(laws.provider.getLawByAbbreviation(abbr), null)

    private fun norm(abbr: String, key: String) =
        GarneNex(laws.provider.getLawByAbbreviation(abbr), laws.provider.getNormsByLaw(abbr).first { it.abbreviation == key })

    private fun type(query: String): List<String> {
        viewModel.searchSubscription?.dispose()
        viewModel.searchThrottler.onNext(query)
        // Moving the clock past the pause lets the throttled search fire, so searchSuggestions
        // holds the result when read.
        laws.time.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        return viewModel.searchSuggestions.value!!.map {
            val item = it.processedLawGarneNexFtsSearchResultItem.item
            (if (item is LawSearchEntityFts) item.lawMachineReadableAbbreviation else (item as GarneNexSearchEntityFts).abbreviation!!) +
                (if (it.isOfflineAvailable) "" else " (online)")
        }
    }

    @Test
    fun favoritesCardShowsTheFavoritesSortedByTheListSettings() {
        favorites.insertFavorite(FavoriteItem(law("stgb")))
        favorites.insertFavorite(FavoriteItem(norm("abgb", "Kauf")))
        viewModel.loadFavorites()
        // Loading already reads false, so the load has finished by the time loadFavorites returns.
        assertEquals(false, viewModel.areFavoritesLoading.value)
        // variant is the norm key for a norm favourite and null for a law. The default order puts
        // Kauf first, and after setting DESCENDING the same two come back reversed.
        assertEquals(listOf("Kauf", null), viewModel.favorites.value!!.map { it.item.variant })
        (laws.settings.createListSettings("favorite_list") as BaseListSettings).sortDirection = ListSettings.SortDirection.DESCENDING
        viewModel.loadFavorites()
        assertEquals(listOf(null, "Kauf"), viewModel.favorites.value!!.map { it.item.variant })
    }

    @Test
    fun suggestsWhileTypingIncludingFastNormSearch() {
        // Typing "tier" then "tierq" within the pause searches once, for the last query; norms
        // are found by their titles.
        viewModel.searchThrottler.onNext("tier")
        assertEquals(listOf("Tierqual"), type("tierq"))
        // "5 abgb": norm 5 of the law abgb.
        assertEquals(listOf("5"), type("5 abgb"))
        assertEquals(listOf("10"), type("10 abgb"))
        // After the law is removed from the device, strafgesetz still finds stgb, but only as an
        // online result.
        laws.provider.removeLaw("stgb")
        assertEquals(listOf("stgb (online)"), type("strafgesetz"))
    }

    @Test
    fun inlineSettingsChangeTheNextSuggestions() {
        val dialog = SearchSettingsViewModel(laws.settings, laws.registry, SearchMode.INLINE_SEARCH)
        // With fast norm search off in the inline mode, "5 abgb" no longer gives norm 5, and
        // nothing else matches.
        dialog.fastGarneNexSearchEnabled.set(false)
        assertEquals(emptyList<String>(), type("5 abgb"))
        // With word search on, the partial query "tierq" that found Tierqual before now gives no
        // suggestion.
        dialog.searchWordEnabled.set(true)
        assertEquals(emptyList<String>(), type("tierq"))
    }
}
