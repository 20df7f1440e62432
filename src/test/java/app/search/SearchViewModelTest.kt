/*
 * Tests the search view model that SearchSettingsViewModelFactory builds from the fixture's
 * logger, registry, search service and settings, with red as the highlight colour. search() runs a
 * query and reduces the results to a set of names, the title for a norm hit and the abbreviation
 * for a law hit. The tests cover a word hit with its highlighted snippet, how
 * SearchSettingsViewModel switches change the next search through the settings both share, one-law
 * search, and how SearchResultAdapter binds a plain norm hit. JUnit builds a new fixture for each
 * test, and tearDown closes it.
 */
package app.search

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import android.widget.FrameLayout
import app.law.entity.GarneNexContentSearchEntityFts
import app.law.entity.GarneNexSearchEntityFts
import app.settings.SearchSettings.SearchMode
import app.ui.search.settings.SearchSettingsViewModel
import app.download2.SimpleFileDownloader
import app.law.provider.LawProvider
import app.law.provider.LawProvider2
import app.law.registry.GartaVelEntry
import app.zennotor.sqlite.LawMirror
import app.zennotor.sqlite.SQLiteLawProvider
import de.drasatia.lawdroid.at.R
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/** The search screen's view model as its DI factory builds it, over laws from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val laws = LawSearchFixture(context)
    private val viewModel = SearchSettingsViewModelFactory(Provider { laws.logger }, Provider { laws.registry },
        Provider { laws.searchService }, Provider { laws.settings }).get().apply { searchHighlightColor = Color.RED }

    @After
    fun tearDown() = laws.close()

    private fun search(query: String): Set<String> {
        viewModel.performSearch(query)
        // Checking right after performSearch relies on the fixture running Rx work on the calling
        // thread.
        assertEquals(false, viewModel.isSearchInProgress.value)
        return viewModel.searchResults.value!!.map {
            // A norm hit's item is cast to the content entity for its title; for example "hund"
            // gives 5 and Tierqual.
            if (it.isGarneNex) (it.item as GarneNexContentSearchEntityFts).title!! else it.lawResult.lawMachineReadableAbbreviation
        }.toSet()
    }

    @Test
    fun findsNormsByAWordWithTheHitHighlighted() {
        // The lower-case query matches the capitalised Hund in abgb norm 5 and in stgb's Tierqual.
        assertEquals(setOf("5", "Tierqual"), search("hund"))
        val snippet = viewModel.searchResults.value!!.first { it.item.normTitle == "5" }.processedGarneNexSnippetContent as Spanned
        // single() fails unless the snippet has exactly one colour span.
        val highlight = snippet.getSpans(0, snippet.length, ForegroundColorSpan::class.java).single()
        // The span covers the word as written in the text, in its own case.
        assertEquals("Hund", snippet.subSequence(snippet.getSpanStart(highlight), snippet.getSpanEnd(highlight)).toString())
        // Fewer than three characters clear the list.
        assertEquals(emptySet<String>(), search("hu"))
    }

    @Test
    fun settingsChangedInTheDialogChangeTheNextSearch() {
        val dialog = SearchSettingsViewModel(laws.settings, laws.registry, SearchMode.NORMAL_SEARCH)
        assertTrue(dialog.enabled.get())
        // Exact hits: the words as a phrase, in their order.
        assertEquals(setOf("Tierqual"), search("quaelt hund"))
        dialog.exactSearchEnabled.set(true)
        // The text reads "Hund quaelt", so the phrase only matches in that word order.
        assertEquals(emptySet<String>(), search("quaelt hund"))
        assertEquals(setOf("Tierqual"), search("hund quaelt"))
        dialog.exactSearchEnabled.set(false)
        // The abgb title matches as a law hit and Notwehr as a norm hit; stgb is not found, since
        // its title has the word only inside Strafgesetzbuch.
        assertEquals(setOf("abgb", "Notwehr"), search("gesetzbuch"))
        dialog.searchLawsEnabled.set(false)
        assertEquals(setOf("Notwehr"), search("gesetzbuch"))
        dialog.searchLawsEnabled.set(true)
        dialog.searchLawNormsEnabled.set(false)
        assertEquals(setOf("abgb"), search("gesetzbuch"))
        // Word search: a word's beginning no longer matches.
        assertEquals(setOf("abgb"), search("buergerl"))
        dialog.searchWordEnabled.set(true)
        // With word search on, a word's beginning such as buergerl no longer matches
        // Buergerliches.
        assertEquals(emptySet<String>(), search("buergerl"))
        // A second provider: excluding the first leaves only the second one's hits.
        val mirror = LawMirror(mapOf("eugb" to ("Europaeisches Gesetzbuch" to listOf())))
        val second = SQLiteLawProvider(LawProvider2("eu_pl", listOf(URL(mirror.listUrl)), SimpleFileDownloader(laws.logger, mapOf())), laws.db.lawEntityDao(), laws.logger)
        second.initialize(File(context.getExternalFilesDir(null), "zennotor_eu_pl"))
        second.downloadGartaVel(LawProvider.DownloadType.MANUAL)
        // The mirror stops once the list is downloaded, since the test fetches nothing more from
        // it.
        mirror.stop()
        laws.registry.registerProvider(GartaVelEntry("eu_pl", "EU", "Europa", "", "", null, false, true), second)
        // Norm search is still off from above, so only the two law titles match and Notwehr does
        // not appear.
        assertEquals(setOf("abgb", "eugb"), search("gesetzbuch"))
        dialog.setProviderSearched("at_at", false)
        assertFalse(dialog.isProviderSearched("at_at"))
        assertEquals(setOf("eugb"), search("gesetzbuch"))
        // The other modes keep their own settings.
        assertTrue(SearchSettingsViewModel(laws.settings, laws.registry, SearchMode.INLINE_SEARCH).searchLawNormsEnabled.get())
    }

    @Test
    fun oneLawSearchSearchesOnlyThatLawAndNamesIt() {
        viewModel.searchOneLaw = true
        // One-law search needs the provider id and the abbreviation; here only abgb's norm 5 of
        // the two Hund norms is found.
        viewModel.searchOneLawProviderId = "at_at"
        viewModel.searchOneLawLawMachineReadableAbbreviation = "abgb"
        assertEquals(setOf("5"), search("hund"))
        // The view model also loads the searched law, here with display abbreviation ABGB.
        assertEquals("ABGB", viewModel.law.value!!.displayAbbreviation)
    }

    @Test
    fun anUnknownLawIsNotShownAndFindsNothing() {
        viewModel.searchOneLaw = true
        viewModel.searchOneLawProviderId = "at_at"
        // kschg is not among the laws the fixture serves.
        viewModel.searchOneLawLawMachineReadableAbbreviation = "kschg"
        assertEquals(emptySet<String>(), search("hund"))
        // For an unknown law the view model leaves its law value null.
        assertNull(viewModel.law.value)
    }

    @Test
    fun aPlainNormHitIsShownAsANormNotAsALaw() {
        // The inline search asks for norms without content; such hits are norms too.
        val config = app.data.search.DefaultSearchConfiguration(listOf("tierqual"), searchLawNormsWithContent = true)
        val hits = laws.searchService.search(config, Color.RED, false, true, false, emptyList())
        // The one hit is a GarneNexSearchEntityFts, not the content entity that search() casts to.
        assertTrue(hits.single().item is GarneNexSearchEntityFts)
        val adapter = SearchResultAdapter(laws.registry, R.layout.item_general_list_search_result, hits)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        // The casts require the row root to be a ViewGroup whose children are all TextViews.
        val row = holder.binding.root as android.view.ViewGroup
        val texts = (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        // The row shows the registry entry's name Oesterreich and the norm title followed by the
        // law's display abbreviation.
        assertTrue(texts.containsAll(listOf("Oesterreich", "Tierqual STGB")))
    }
}
