/*
 * Runs the search screen in a TestHost from ScreenFixture with BienHG and GartenO downloaded,
 * stopping the fixture after each test. search types a query and waits until three things hold:
 * the SearchViewModel is idle, the adapter's items equal its results, and the RecyclerView has one
 * child per item. It then returns each row's first text. The tests cover highlighted hits, the
 * minimum length, the clear button, opening law and norm hits, the settings dialog, and a search
 * restricted to one law.
 */
package de.drasatia.lawdroid.fragments.search

import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.search.SearchResultAdapter
import app.search.SearchViewModel
import app.settings.SearchSettingsImpl
import app.ui.search.settings.SearchSettingsDialogFragment
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import de.drasatia.lawdroid.fragments.dashboard.overview.ScreenFixture
import de.drasatia.lawdroid.fragments.dashboard.overview.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search screen: results while typing, opening a hit, its settings and the one-law mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class SearchFragmentTest {
    private val app = ScreenFixture()

    @After
    fun tearDown() = app.stop()

    private fun open(args: Bundle? = null): TestHost {
        // The downloads happen before launch, so the searches below find hits in both laws.
        app.download("bienhg", "garteno")
        return app.launch().also { host ->
            host.nav.navigate(R.id.action_global_searchFragment, args)
            app.await(host) { host.findViewById<EditText>(R.id.fragment_search_search) != null }
        }
    }

    private fun TestHost.fragment() =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as SearchFragment

    private fun TestHost.results() = findViewById<RecyclerView>(R.id.fragment_search_recycler_view)

    /** Types [query] and waits for the list to settle on its hits (each row's first line). */
    private fun TestHost.search(query: String): List<String> {
        findViewById<EditText>(R.id.fragment_search_search).setText(query)
        val viewModel = ViewModelProvider(fragment(), app.component.viewModelFactoryProvider.get()).get(SearchViewModel::class.java)
        // Each condition guards the return below. A search still in progress can change the list,
        // an adapter not yet matching the results shows old rows, and fewer children than items
        // would leave rows out of the texts read.
        app.await(this) {
            val adapter = results().adapter as SearchResultAdapter
            viewModel.isSearchInProgress.value == false && (0 until adapter.itemCount).map { adapter.getItem(it) } == viewModel.searchResults.value &&
                results().childCount == adapter.itemCount
        }
        // The first text of a row is its title, such as "§ 2 GartenO".
        return (0 until results().childCount).map { app.texts(results().getChildAt(it)).first() }
    }

    @Test
    fun typingListsHighlightedHitsAndAHitOpensItsNorm() {
        val host = open()
        // "ist" hits one norm in each law, GartenO's first.
        assertEquals(listOf("§ 2 GartenO", "§ 2 BienHG"), host.search("ist"))
        assertFalse(host.findViewById<ContentLoadingProgressBar>(R.id.fragment_search_search_progress_bar).isShown)
        assertEquals(listOf("§ 2 GartenO"), host.search("kompost"))
        // Gathers every Spanned text in the row's view tree, depth first.
        fun spans(v: View): List<Spanned> = when (v) {
            is TextView -> listOfNotNull(v.text as? Spanned)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { spans(v.getChildAt(it)) }
            else -> listOf()
        }
        // The title's and the norm text's snippets, each with its hit highlighted.
        val row = host.results().getChildAt(0)
        assertTrue("Kompost ist abgedeckt zu lagern." in app.texts(row))
        // Matching ignores case: for "kompost" the title's span covers "Komposthaufen" and the
        // norm text's span covers "Kompost".
        assertEquals(listOf("Komposthaufen", "Kompost"), spans(row).flatMap { snippet ->
            snippet.getSpans(0, snippet.length, ForegroundColorSpan::class.java).map { snippet.subSequence(snippet.getSpanStart(it), snippet.getSpanEnd(it)).toString() }
        })
        // A hit in the title alone shows no norm text, not even that of the row it reuses.
        host.search("ruhezeiten")
        // The row holds the title, the norm's title and the provider's name, and no snippet of
        // norm text.
        assertEquals(listOf("§ 1 GartenO", "Ruhezeiten", "Austrian federal law"), app.texts(host.results().getChildAt(0)))
        // Two characters are too few; the clear button empties the field and the list.
        assertEquals(emptyList<String>(), host.search("is"))
        host.search("ist")
        // Clicked while the hits of "ist" are shown, so the emptying of the list can be seen.
        host.findViewById<View>(R.id.fragment_search_search_clear).performClick()
        app.await(host) { host.results().adapter!!.itemCount == 0 }
        assertEquals("", host.findViewById<EditText>(R.id.fragment_search_search).text.toString())

        assertEquals(listOf("§ 2 GartenO"), host.search("kompost"))
        app.tap(host.results().getChildAt(0))
        app.await(host) { host.nav.currentDestination!!.id == R.id.brateVikFragment }
        // The tapped norm hit opens the law view with its provider, law, variant and norm title.
        assertEquals(GarneNexIdentifierParcelable("at_at", "garteno", true, "§ 2", "Komposthaufen"),
            host.nav.currentBackStackEntry!!.arguments!!.getParcelable<GarneNexIdentifierParcelable>("garneNexIdentifier"))
    }

    @Test
    fun settingsFromTheMenuChangeTheNextSearch() {
        val host = open()
        // With the default settings, "bienen" finds both the law BienHG and its § 2.
        assertEquals(listOf("BienHG", "§ 2 BienHG"), host.search("bienen"))
        val fragment = host.fragment()
        fragment.onOptionsItemSelected(shadowOf(host).optionsMenu.findItem(R.id.fragment_search_menu_search_settings))
        app.idle()
        val dialog = fragment.childFragmentManager.fragments.single() as SearchSettingsDialogFragment
        // The click writes the setting straight away under the "search" key, as the next line
        // checks.
        app.find(dialog.dialog!!.window!!.decorView, "Search norms").performClick()
        assertFalse((app.component.appSettingsProvider.get().createSearchSettings("search") as SearchSettingsImpl).isSearchLawNorms)
        // The trailing space makes the query differ from the last one; with norms off, only the
        // law's own hit is left.
        assertEquals(listOf("BienHG"), host.search("bienen "))
        // A law hit opens the law's screen.
        app.tap(host.results().getChildAt(0))
        app.await(host) { host.nav.currentDestination!!.id == R.id.ixviTix }
        // A law hit has no variant or norm title, and its flag is false where the norm hit above
        // had true.
        assertEquals(GarneNexIdentifierParcelable("at_at", "bienhg", false, null, null),
            host.nav.currentBackStackEntry!!.arguments!!.getParcelable<GarneNexIdentifierParcelable>("garneNexIdentifier"))
    }

    @Test
    fun oneLawSearchShowsTheLawInItsHintAndSearchesOnlyIt() {
        val host = open(Bundle().apply {
            // The provider and the law abbreviation restrict the search to BienHG.
            putString(SearchFragment.ARG_SEARCH_PROVIDER_ID, "at_at")
            putString(SearchFragment.ARG_SEARCH_LAW_ABBREVIATION, "bienhg")
        })
        val input = host.findViewById<EditText>(R.id.fragment_search_search)
        app.await(host) { input.hint == "Search in BienHG" }
        assertEquals(listOf("§ 2 BienHG"), host.search("ist"))
        // No result row mentions the other downloaded law.
        assertTrue(app.texts(host.results()).none { "GartenO" in it })
        // Its menu's settings are the per-law ones: whole words only, then a word's beginning finds nothing.
        assertEquals(listOf("§ 2 BienHG"), host.search("kennz"))
        val fragment = host.fragment()
        fragment.onOptionsItemSelected(shadowOf(host).optionsMenu.findItem(R.id.fragment_search_menu_search_settings))
        app.idle()
        app.find((fragment.childFragmentManager.fragments.single() as SearchSettingsDialogFragment).dialog!!.window!!.decorView, "Only whole words").performClick()
        // The per-law screen writes under "law_search", not under the "search" key of the general
        // search.
        assertTrue((app.component.appSettingsProvider.get().createSearchSettings("law_search") as SearchSettingsImpl).isWordSearch)
        // The trailing space again makes the query new; with whole words only, "kennz" matches
        // nothing.
        assertEquals(emptyList<String>(), host.search("kennz "))
    }
}
