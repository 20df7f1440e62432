package de.drasatia.lawdroid.fragments.dashboard.overview

import android.view.View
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

    private fun TestHost.cards() = findViewById<RecyclerView>(R.id.fragment_dashboard_overview_recycler_view)

    private fun TestHost.open(text: String, destination: Int) {
        app.tap(generateSequence(app.find(cards(), text)) { it.parent as? View }.first { it.parent is RecyclerView })
        app.await(this) { nav.currentDestination!!.id == destination }
    }

    private fun TestHost.identifier() =
        nav.currentBackStackEntry!!.arguments!!.getParcelable<GarneNexIdentifierParcelable>("garneNexIdentifier")

    @Test
    fun emptyCardsOnAFreshStartAndTheirHeadersOpenTheLists() {
        val host = app.launch()
        app.await(host) { app.texts(host.cards()).containsAll(listOf("No favourites yet", "No labels yet")) }
        host.findViewById<View>(R.id.fragment_dashboard_overview_item_card_favorites_header).performClick()
        app.await(host) { host.nav.currentDestination!!.id == R.id.favoriteListFragment }
        host.nav.popBackStack()
        app.await(host) { host.nav.currentDestination!!.id == R.id.dashboardOverviewFragment && host.cards() != null }
        host.findViewById<View>(R.id.fragment_dashboard_overview_item_card_labels_header).performClick()
        app.await(host) { host.nav.currentDestination!!.id == R.id.lawLabelListFragment }
    }

    @Test
    fun favoritesCardOpensANormInTheLawViewAndALawInItsScreen() {
        app.download("bienhg")
        app.offMain {
            val favorites = app.component.provideFavoriteDaoProvider.get()
            favorites.insertFavorite(FavoriteItem(app.norm("bienhg", "§ 2")))
            favorites.insertFavorite(FavoriteItem(app.law("garteno")))
        }
        val host = app.launch()
        app.await(host, { app.texts(host.cards()) }) { app.texts(host.cards()).contains("GartenO") }
        assertEquals(listOf("Favourites", "§ 2 BienHG", "Bienenstand", "GartenO", "Gartenordnung", "Labels", "No labels yet"),
            app.texts(host.cards()))

        host.open("§ 2 BienHG", R.id.brateVikFragment)
        assertEquals(GarneNexIdentifierParcelable("at_at", "bienhg", true, "§ 2", "Bienenstand"), host.identifier())
        host.nav.popBackStack()
        app.await(host, { app.texts(host.cards()) }) { app.texts(host.cards()).contains("GartenO") }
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
        assertEquals(listOf("Labels", "Bienen", "§ 2a BienHG", "Abstand zum Nachbarn"),
            app.texts(host.cards()).dropWhile { it != "Labels" })

        host.open("Bienen", R.id.lawLabelFragment)
        assertEquals(bees.id, host.nav.currentBackStackEntry!!.arguments!!.getLong("labelModelId"))
        host.nav.popBackStack()
        app.await(host) { app.texts(host.cards()).contains("Bienen") }
        host.open("§ 2a BienHG", R.id.brateVikFragment)
        assertEquals(GarneNexIdentifierParcelable("at_at", "bienhg", true, "§ 2a", "Abstand zum Nachbarn"), host.identifier())
    }
}
