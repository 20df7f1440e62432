/*
 * Each test calls StartApp.completeIntro, builds MainActivity and waits on the main looper with
 * StartApp.awaitMainLooper until the nav host view exists. The first test checks the drawer and
 * the bottom navigation with its four top-level screens, moves between them, then goes up from a
 * drawer screen and checks the ad banner. The second recreates the activity on two screens and
 * expects each to come back. The third makes external storage unknown and expects a dialog in
 * place of the shell.
 */
package de.drasatia.lawdroid.activities

import android.app.Dialog
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Job 3: after the intro, MainActivity sets up storage and upgrade off the main thread, then the main shell. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class MainActivityTest {

    @Test
    fun startAfterIntroShowsTheShellWithTheDashboard() {
        // With the intro marked complete, MainActivity has no reason to start the intro activity.
        StartApp.completeIntro(RuntimeEnvironment.getApplication() as Lawdroid)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The shell appears only after the set-up work finishes, so the test waits for the nav
        // host view instead of reading it right away.
        StartApp.awaitMainLooper { activity.findViewById<View>(R.id.activity_root_nav_host_fragment) != null }

        assertNull("no intro after it was completed", shadowOf(activity).nextStartedActivity)
        // The DrawerLayout is reached as the navigation view's parent.
        val drawer = activity.findViewById<View>(R.id.activity_root_navigation_view).parent as DrawerLayout
        assertFalse(drawer.isOpen)
        assertNotNull(activity.findViewById<NavigationView>(R.id.activity_root_navigation_view).menu.findItem(R.id.overviewSettingsFragment))
        val bottom = activity.findViewById<BottomNavigationView>(R.id.activity_root_dashboard_bottom_navigation_view)
        assertEquals(View.VISIBLE, bottom.visibility)
        // The menu order must be dashboard, search, BrateVik, GartaVel.
        assertEquals(listOf(R.id.dashboardOverviewFragment, R.id.searchFragment, R.id.brateVikFragment, R.id.gartaVelFragment),
            (0 until bottom.menu.size()).map { bottom.menu.getItem(it).itemId })
        assertEquals(R.id.dashboardOverviewFragment, bottom.selectedItemId)
        val navController = Navigation.findNavController(activity, R.id.activity_root_nav_host_fragment)
        assertEquals(R.id.dashboardOverviewFragment, navController.currentDestination!!.id)
        // These four are the app bar's top-level destinations, which show no up arrow; any other
        // destination shows one.
        assertEquals(setOf(R.id.dashboardOverviewFragment, R.id.searchFragment, R.id.brateVikFragment, R.id.gartaVelFragment),
            activity.appBarConfiguration!!.topLevelDestinations)
        // the bottom navigation switches top-level screens; a drawer entry leaves them (bottom navigation
        // hidden) and up leads back
        bottom.selectedItemId = R.id.searchFragment
        StartApp.awaitMainLooper { navController.currentDestination!!.id == R.id.searchFragment }
        val drawerMenu = activity.findViewById<NavigationView>(R.id.activity_root_navigation_view).menu
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(drawerMenu.performIdentifierAction(R.id.overviewSettingsFragment, 0))
        StartApp.awaitMainLooper { navController.currentDestination!!.id == R.id.overviewSettingsFragment }
        // Off the top-level screens, the bottom navigation is hidden.
        assertEquals(View.GONE, bottom.visibility)
        assertTrue(activity.onSupportNavigateUp())
        // Up goes to the dashboard rather than to search, the screen that was open before
        // settings.
        StartApp.awaitMainLooper { navController.currentDestination!!.id == R.id.dashboardOverviewFragment }
        assertEquals(View.VISIBLE, bottom.visibility)
        // unpaid: the banner stays on and shows the (stand-in) ad
        val banner = activity.findViewById<AMobSmartBannerContainer>(R.id.activity_root_ad)
        assertEquals(View.VISIBLE, banner.visibility)
        // Both the banner container and the ad view inside it must be visible.
        assertEquals(View.VISIBLE, banner.adView!!.visibility)
    }

    @Test
    fun recreatingOnAScreenThatReadsTheGraphKeepsThatScreen() {
        StartApp.completeIntro(RuntimeEnvironment.getApplication() as Lawdroid)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // This is a lambda, not a value, because recreate replaces the activity and its nav host;
        // each call looks the controller up on the current activity.
        val navController = { (controller.get().supportFragmentManager
            .findFragmentById(R.id.activity_root_nav_host_fragment) as NavHostFragment).navController }
        // the provider grid and the settings screens read the graph in their view set-up
        for (screen in listOf(R.id.lawProviderGridListFragment, R.id.appearanceSettingsFragment)) {
            StartApp.awaitMainLooper { controller.get().findViewById<View>(R.id.activity_root_nav_host_fragment) != null }
            // The screen is reached directly, from wherever the previous round left off.
            navController().navigate(screen)
            StartApp.awaitMainLooper { true }
            controller.recreate()
            StartApp.awaitMainLooper { controller.get().findViewById<View>(R.id.activity_root_nav_host_fragment) != null }
            // After recreation, the restored controller must be on the same destination.
            assertEquals(screen, navController().currentDestination!!.id)
            // navigateUp must succeed, which also leaves the restored screen before the next
            // round.
            assertTrue(navController().navigateUp())
        }
    }

    @Test
    fun storageThatCannotBeSetUpShowsTheClosingDialogInsteadOfTheShell() {
        val app = RuntimeEnvironment.getApplication() as Lawdroid
        StartApp.completeIntro(app)
        // no external storage: getExternalFilesDir answers null
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog comes from the set-up work, so the test waits until one exists.
        StartApp.awaitMainLooper { ShadowDialog.getLatestDialog() != null }

        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog cannot be cancelled, so back or an outside touch does not dismiss it.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(app.getString(R.string.error_storage_setup_description),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // With no nav host view, the shell was never built.
        assertNull(activity.findViewById(R.id.activity_root_nav_host_fragment))
    }
}
