/*
 * Launches TestHost through the fixture after seeding its stores, then checks the dashboard's
 * favourites and labels cards, its search bar and the dialogs shown at start. Each test downloads
 * laws and inserts entries off the main thread first, then launches. The fixture's await runs the
 * looper and lays out the window until the cards or suggestions show the expected texts. The
 * TestHost helpers build on each other: open taps the row holding a text and waits for a
 * destination, and identifier reads the garneNexIdentifier argument on top of the back stack.
 */
package de.drasatia.lawdroid.fragments.dashboard.overview

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.intro.IntroDialogFragment
import app.settings.SearchSettingsImpl
import app.ui.search.settings.SearchSettingsDialogFragment
import com.arlib.floatingsearchview.FloatingSearchView
import de.drasatia.lawdroid.fragments.feedback.FeedbackDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import app.law.entries.FavoriteItem
import app.law.entries.Label
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start screen: its two cards from the user's stores, and where their taps lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class DashboardOverviewFragmentTest {
    private val app = ScreenFixture()

    @After
    fun tearDown() = app.stop()

    /**
     * This returns null while the dashboard's view is not there, for example right after a
     * popBackStack.
     */
    private fun TestHost.cards() = findViewById<RecyclerView>(R.id.fragment_dashboard_overview_recycler_view)

    private fun TestHost.open(text: String, destination: Int) = open(cards(), text, destination)

    private fun TestHost.open(list: RecyclerView, text: String, destination: Int) {
        // From the view showing the text, the walk goes up to the ancestor whose parent is the
        // RecyclerView, which is the row. It gets a touch sequence, because rows react to touches
        // and not to performClick.
        app.tap(generateSequence(app.find(list, text)) { it.parent as? View }.first { it.parent is RecyclerView })
        app.await(this) { nav.currentDestination!!.id == destination }
    }

    private fun TestHost.identifier() =
        nav.currentBackStackEntry!!.arguments!!.getParcelable<GarneNexIdentifierParcelable>("garneNexIdentifier")

    @Test
    fun emptyCardsOnAFreshStartAndTheirHeadersOpenTheLists() {
        val host = app.launch()
        // On a fresh store, each card shows only its empty text.
        app.await(host) { app.texts(host.cards()).containsAll(listOf("No favourites yet", "No labels yet")) }
        host.findViewById<View>(R.id.fragment_dashboard_overview_item_card_favorites_header).performClick()
        app.await(host) { host.nav.currentDestination!!.id == R.id.favoriteListFragment }
        host.nav.popBackStack()
        // The extra non-null check waits until the dashboard's view is rebuilt after the pop, so
        // the labels header can be found.
        app.await(host) { host.nav.currentDestination!!.id == R.id.dashboardOverviewFragment && host.cards() != null }
        host.findViewById<View>(R.id.fragment_dashboard_overview_item_card_labels_header).performClick()
        app.await(host) { host.nav.currentDestination!!.id == R.id.lawLabelListFragment }
    }

    @Test
    fun favoritesCardOpensANormInTheLawViewAndALawInItsScreen() {
        app.download("bienhg")
        // Both laws must be downloaded before this point, because norm and law look them up
        // through the provider.
        app.offMain {
            val favorites = app.component.provideFavoriteDaoProvider.get()
            favorites.insertFavorite(FavoriteItem(app.norm("bienhg", "§ 2")))
            favorites.insertFavorite(FavoriteItem(app.law("garteno")))
        }
        val host = app.launch()
        // The state lambda puts the current card texts into the timeout message, which shows what
        // the screen held when the wait failed.
        app.await(host, { app.texts(host.cards()) }) { app.texts(host.cards()).contains("GartenO") }
        // The texts in layout order are the favourites header, then a title line and a subtitle
        // line for each favourite, then the labels card.
        assertEquals(listOf("Favourites", "§ 2 BienHG", "Bienenstand", "GartenO", "Gartenordnung", "Labels", "No labels yet"),
            app.texts(host.cards()))

        host.open("§ 2 BienHG", R.id.brateVikFragment)
        assertEquals(GarneNexIdentifierParcelable("at_at", "bienhg", true, "§ 2", "Bienenstand"), host.identifier())
        host.nav.popBackStack()
        app.await(host, { app.texts(host.cards()) }) { app.texts(host.cards()).contains("GartenO") }
        // A law favourite leads to ixviTix and not to the norm screen. Its identifier carries
        // false, null and null in place of a norm, and the law's display name comes as
        // lawDisplayName.
        host.open("GartenO", R.id.ixviTix)
        assertEquals(GarneNexIdentifierParcelable("at_at", "garteno", false, null, null), host.identifier())
        assertEquals("GartenO", host.nav.currentBackStackEntry!!.arguments!!.getString("lawDisplayName"))
    }

    @Test
    fun labelsCardListsEachLabelWithItemsAndOpensTheLabelOrItsItems() {
        app.download("bienhg")
        var bees = Label("Bienen")
        app.offMain {
            val labels = app.component.labelDaoProvider.get()
            labels.insertLabel(bees)
            labels.insertLabel(Label("Leer"))
            labels.addLabelItem(bees.id, app.norm("bienhg", "§ 2a"))
        }
        val host = app.launch()
        app.await(host) { app.texts(host.cards()).contains("Bienen") }
        // dropWhile skips the favourites card, so only the labels card is compared. The label Leer
        // has no items and does not appear.
        assertEquals(listOf("Labels", "Bienen", "§ 2a BienHG", "Abstand zum Nachbarn"),
            app.texts(host.cards()).dropWhile { it != "Labels" })

        host.open("Bienen", R.id.lawLabelFragment)
        // The label screen gets the label by the id the store holds, passed as labelModelId.
        assertEquals(bees.id, host.nav.currentBackStackEntry!!.arguments!!.getLong("labelModelId"))
        host.nav.popBackStack()
        app.await(host) { app.texts(host.cards()).contains("Bienen") }
        host.open("§ 2a BienHG", R.id.brateVikFragment)
        assertEquals(GarneNexIdentifierParcelable("at_at", "bienhg", true, "§ 2a", "Abstand zum Nachbarn"), host.identifier())
    }

    private fun TestHost.searchBar() = findViewById<FloatingSearchView>(R.id.fragment_main_dashboard_overview_search)

    private fun TestHost.suggestions() = searchBar().findViewById<RecyclerView>(R.id.suggestions_list)

    private fun TestHost.type(query: String, expected: String) {
        searchBar().findViewById<EditText>(R.id.search_bar_text).setText(query)
        // Typing alone triggers the search, and the wait lasts until the expected suggestion
        // shows.
        app.await(this, { app.texts(suggestions()) }) { app.texts(suggestions()).contains(expected) }
    }

    @Test
    fun aTapOnASuggestedLawOpensItsScreen() {
        // (norm suggestions and their taps: DashboardFromTheAppStartTest)
        app.download("garteno")
        val host = app.launch()
        host.searchBar().setSearchFocused(true)
        host.type("gartenordnung", "Gartenordnung")
        // Suggestions are list rows too, so open walks from the text to its row in the suggestions
        // list.
        host.open(host.suggestions(), "Gartenordnung", R.id.ixviTix)
        assertEquals(GarneNexIdentifierParcelable("at_at", "garteno", false, null, null), host.identifier())
    }

    @Test
    fun searchBarMenuOpensTheInlineSearchSettings() {
        app.download()
        val host = app.launch()
        // The menu's one item shows as an action icon in the search bar.
        val menu = host.searchBar().findViewById<android.view.ViewGroup>(R.id.menu_view)
        // The action icon exists only once the bar has built its menu view, so the test waits for
        // a first child before it clicks.
        app.await(host) { menu.childCount > 0 }
        menu.getChildAt(0).performClick()
        app.idle()
        // The activity's primary navigation fragment is the nav host. Its single child is the
        // dashboard, and the settings dialog is the single child of that dashboard.
        val fragment = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as DashboardOverviewFragment
        val dialog = fragment.childFragmentManager.fragments.single() as SearchSettingsDialogFragment
        val view = dialog.dialog!!.window!!.decorView
        assertTrue(app.texts(view).containsAll(listOf("Search laws", "Search norms", "Fast norm search (e.g. \"5 abgb\")", "Austrian federal law")))
        app.find(view, "Fast norm search (e.g. \"5 abgb\")").performClick()
        val settings = app.component.appSettingsProvider.get()
        // The switch in the inline dialog changes only the inline_search settings. The settings
        // created for search keep fast norm search on.
        assertFalse((settings.createSearchSettings("inline_search") as SearchSettingsImpl).isFastGarneNexSearch)
        assertTrue((settings.createSearchSettings("search") as SearchSettingsImpl).isFastGarneNexSearch)
    }

    @Test
    fun theStartPromptsShowWhenDue() {
        val host = app.launch()
        // No provider has its law list yet: the intro dialog shows, the feedback prompt not.
        assertTrue(host.supportFragmentManager.fragments.any { it is IntroDialogFragment })
        assertFalse(host.supportFragmentManager.fragments.any { it is FeedbackDialogFragment })

        // The tenth start of the dashboard asks for feedback, once.
        app.app.getSharedPreferences("pref_app_additional_settings", Context.MODE_PRIVATE).edit().putInt("pref_feedback_count", 9).apply()
        // Downloading the law list here keeps the intro dialog from showing on the tenth launch.
        app.download()
        val tenth = app.launch()
        assertTrue(tenth.supportFragmentManager.fragments.any { it is FeedbackDialogFragment })
        assertFalse(tenth.supportFragmentManager.fragments.any { it is IntroDialogFragment })
        // On a third launch neither dialog shows: the feedback prompt does not repeat and the law
        // list is already there.
        assertFalse(app.launch().supportFragmentManager.fragments.any { it is DialogFragment })
    }
}
