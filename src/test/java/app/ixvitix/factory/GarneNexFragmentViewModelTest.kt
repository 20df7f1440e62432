/*
 * Tests the norm view model against a Reading fixture that supplies the user database, registry,
 * settings, provider and a polling await helper. Each test loads the "Miete" norm of "abgb", waits
 * until the view model's live values are set, then checks them. The third argument of loadGarneNex
 * decides whether textLegacy (HTML) or text is filled. The DAOs share the fixture's user database,
 * so favorites and history see what the view model stored.
 */
package app.ixvitix.factory

import android.preference.PreferenceManager
import app.law.entries.GarneNex
import app.reading.Reading
import app.store.dao.FavoriteDao
import app.store.dao.HistoryDao
import app.store.dao.LabelDao
import app.store.dao.QuicklistDao
import de.drasatia.lawdroid.at.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** One norm loaded from its provider by the norm view's view model. */
@RunWith(RobolectricTestRunner::class)
class GarneNexFragmentViewModelTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own fixture and view model.
     */
    private val r = Reading()
    private val favorites = FavoriteDao(r.userDb)
    private val history = HistoryDao(r.userDb)
    private val vm = GarneNexFragmentViewModel(r.registry, favorites, LabelDao(r.userDb), QuicklistDao(r.userDb), history,
        r.settings, r.context.resources, r.logger)
    /**
     * first throws if the provider has no norm abbreviated "Miete", failing the test before it
     * runs.
     */
    private val miete = r.provider.getNormsByLaw("abgb").first { it.abbreviation == "Miete" }

    @After
    fun tearDown() = r.close()

    @Test
    fun legacyModeLoadsTheNormsHtmlWithTheLawDirectoryAsBaseUrl() {
        // commit writes synchronously, so night mode is set before loading; it is expected below
        // as light text.
        PreferenceManager.getDefaultSharedPreferences(r.context).edit().putBoolean(r.context.getString(R.string.pref_night_mode_key), true).commit()
        vm.loadGarneNex(r.identifier("abgb", "Miete"), miete.normId, true)
        r.await { vm.textLegacy.value != null && vm.garneNexState.value != null }
        val data = vm.textLegacy.value!!
        // The base URL ends with a separator after the law directory's absolute path.
        assertEquals("file://" + r.provider.getLawDirectory("abgb")!!.absolutePath + File.separator, data.url)
        assertTrue(data.content.contains("Die Miete ist <b>monatlich</b> zu zahlen"))
        // the title heading ends before the norm's text
        assertTrue(data.content.contains("</h1><section id='content'>"))
        assertTrue(data.content.contains("Quelle: RIS"))
        // night mode: light text
        assertTrue(data.content.contains("color: #FFFFFF;"))
        // The fresh user database holds no favorites yet.
        assertFalse(vm.garneNexState.value!!.isFavorite)
    }

    @Test
    fun textModeLoadsTheNormAsTextAndTogglesItsStateAndLogsItToHistory() {
        vm.loadGarneNex(r.identifier("abgb", "Miete"), miete.normId, false)
        r.await { vm.text.value != null && vm.garneNexState.value != null }
        assertTrue(vm.text.value.toString().startsWith("Die Miete ist monatlich zu zahlen"))

        vm.addToFavorites()
        r.await { vm.garneNexState.value!!.isFavorite }
        vm.addToQuicklist()
        r.await { vm.garneNexState.value!!.isInQuickList && vm.quickList.value?.size == 1 }
        vm.clearQuickList()
        r.await { vm.quickList.value!!.isEmpty() && !vm.garneNexState.value!!.isInQuickList }

        vm.logToHistory()
        r.await { history.getHistory().isNotEmpty() }
        // single fails unless exactly one history entry exists.
        assertEquals("Miete", history.getHistory().single().item.variant)
        // The favorite persists through the shared database, not only in view state.
        assertTrue(favorites.isFavorite(GarneNex(r.law("abgb"), miete)))
    }
}
