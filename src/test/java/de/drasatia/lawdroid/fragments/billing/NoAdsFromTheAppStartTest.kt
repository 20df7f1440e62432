/*
 * Runs the whole app through MainActivity and checks that buying the no-ads item hides the ad
 * banner and updates the billing screen. Loading runs off the main thread, so idleUntil polls: it
 * idles the main looper and sleeps 10 ms until the condition holds or ten seconds pass. The test
 * answers the intro activity with RESULT_OK and waits for the drawer. It then opens billing
 * through the drawer menu, marks the purchase on the app's billing client, and waits for each
 * effect in turn.
 */
package de.drasatia.lawdroid.fragments.billing

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.billing.LawProviderServiceImpl
import app.billing.ui.BillingFragmentViewModel
import app.billing.ui.BillingFragmentViewModel.BillingFragmentViewModelAdStatus
import com.google.android.material.navigation.NavigationView
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.activities.MainActivity
import de.drasatia.lawdroid.at.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new user opens the billing screen from the drawer; a purchase made through the stand-in's test call removes the banner. */
@RunWith(RobolectricTestRunner::class)
class NoAdsFromTheAppStartTest {
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checking once more after the loop turns a timeout into a failed assertion, so a
        // condition that never held cannot pass.
        assertTrue(done())
    }

    @Test
    fun theBillingScreenOpensFromTheDrawerAndAPurchaseRemovesTheBanner() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity starts the intro for a result, and sending RESULT_OK back lets it go on to
        // build the main screen with its drawer.
        val intro = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(intro.intent, Activity.RESULT_OK, null)
        idleUntil { activity.findViewById<View>(R.id.activity_root_navigation_view) != null }
        val banner = activity.findViewById<View>(R.id.activity_root_ad)
        assertEquals(View.VISIBLE, banner.visibility)

        // performIdentifierAction runs the drawer menu's handler for the billing item, which is
        // the same path a tap takes.
        activity.findViewById<NavigationView>(R.id.activity_root_navigation_view).menu.performIdentifierAction(R.id.billingFragment, 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is BillingFragment }
        val billing = host.childFragmentManager.primaryNavigationFragment as BillingFragment
        // past the billing deadline, which stays in force, no subscription is offered
        idleUntil { billing.requireView().findViewById<View>(R.id.fragment_billing_error_view).visibility == View.VISIBLE }

        val app = RuntimeEnvironment.getApplication() as Lawdroid
        (app.billingClient as LawProviderServiceImpl).setPurchasedForTest(BillingFragmentViewModel.BILLING_ID_NO_ADS)
        idleUntil { banner.visibility == View.GONE }
        assertTrue(app.settings.isPendingChange)
        // the screen's own status follows the purchase
        val viewModel = ViewModelProvider(billing).get(BillingFragmentViewModel::class.java)
        // Polled and not read once, because the status can be set after the banner has already
        // gone.
        idleUntil { viewModel.adStatus.value == BillingFragmentViewModelAdStatus.DISABLED_SUB }
    }
}
