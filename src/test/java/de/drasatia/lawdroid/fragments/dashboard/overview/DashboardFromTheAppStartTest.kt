/*
 * Starts MainActivity as a user reaches it after the intro and drives the dashboard's search bar
 * and drawer. Each test downloads the law list and garteno off the main thread, marks the intro
 * done, and builds MainActivity through a controller kept in a field. It then waits until the
 * dashboard's search bar exists. tearDown takes that controller through pause, stop and destroy,
 * then stops the fixture, which stops the law server and deletes the external files folder.
 */
package de.drasatia.lawdroid.fragments.dashboard.overview

import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.arlib.floatingsearchview.FloatingSearchView
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.activities.MainActivity
import de.drasatia.lawdroid.activities.StartApp
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The dashboard as the app starts it (MainActivity after the intro): its search bar and the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class DashboardFromTheAppStartTest {
    private val app = ScreenFixture()
    /**
     * This is null until start builds the activity, so tearDown skips the lifecycle calls if a
     * test failed earlier.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        app.stop()
    }

    private fun start(): MainActivity {
        app.download("garteno")
        // With the intro marked done, MainActivity opens the dashboard directly and does not first
        // start the intro for a result.
        StartApp.completeIntro(app.app)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        app.await(main) { main.findViewById<View>(R.id.fragment_main_dashboard_overview_search) != null }
        return main
    }

    @Test
    fun aSuggestionTypedIntoTheStartScreensSearchBarOpensItsNorm() {
        val main = start()
        val nav = Navigation.findNavController(main, R.id.activity_root_nav_host_fragment)
        assertEquals(R.id.dashboardOverviewFragment, nav.currentDestination!!.id)
        val bar = main.findViewById<FloatingSearchView>(R.id.fragment_main_dashboard_overview_search)
        // The bar gets focus before the text is set, as a user's tap on it would give.
        bar.setSearchFocused(true)
        bar.findViewById<EditText>(R.id.search_bar_text).setText("kompost")
        val suggestions = bar.findViewById<RecyclerView>(R.id.suggestions_list)
        // Suggestions are searched off the main thread, so the test polls until the expected title
        // shows in the list.
        app.await(main) { app.texts(suggestions).contains("Komposthaufen") }
        // The row takes the click, not its text. The walk goes up from the matching text view to
        // the ancestor whose parent is the RecyclerView, which is the list item itself.
        generateSequence(app.find(suggestions, "Komposthaufen")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        app.await(main) { nav.currentDestination!!.id == R.id.brateVikFragment }
        // The argument names provider at_at and law garteno, with true, the norm key and its
        // title, so the norm itself is opened and not the whole law.
        assertEquals(GarneNexIdentifierParcelable("at_at", "garteno", true, "§ 2", "Komposthaufen"),
            nav.currentBackStackEntry!!.arguments!!.getParcelable<GarneNexIdentifierParcelable>("garneNexIdentifier"))
    }

    @Test
    fun theSearchBarsHamburgerFollowsTheDrawer() {
        val main = start()
        val drawer = main.drawerLayout!!
        val hamburger = main.findViewById<View>(R.id.fragment_main_dashboard_overview_search).findViewById<View>(R.id.left_action)
        // The drawer slides on its frames' scroll computation.
        fun awaitDrawer(open: Boolean) = app.await(main) { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) == open }
        hamburger.performClick()
        awaitDrawer(true)
        // Closed without the bar (a swipe, back): the bar's next tap opens it again.
        drawer.closeDrawer(GravityCompat.START)
        awaitDrawer(false)
        // This tap must open the drawer, which shows the bar tracks the drawer's real state and
        // does not just flip its own flag.
        hamburger.performClick()
        awaitDrawer(true)
        drawer.closeDrawer(GravityCompat.START)
        awaitDrawer(false)
        // Opened without the bar: the bar's next tap closes it.
        drawer.openDrawer(GravityCompat.START)
        awaitDrawer(true)
        hamburger.performClick()
        awaitDrawer(false)
    }
}
