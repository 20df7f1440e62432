/*
 * Builds a bare activity that holds a NavHostFragment, starts the main graph at the billing
 * destination, and checks what the billing screen shows and what its retry reports. The setup
 * swaps the Rx io scheduler for trampoline and idles the main looper, so navigation and the first
 * load finish before the test reads any view. The view model is asked for with the fragment as
 * owner. tearDown resets the Rx hooks so later tests get the normal schedulers.
 */
package de.drasatia.lawdroid.fragments.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.billing.ui.BillingFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ErrorView;

/**
 * The billing screen as the drawer opens it: past the billing deadline (which stays in force) it
 * offers no subscription, shows the error view, and its retry loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingFragmentTest {
    private BillingFragment fragment;
    private BillingFragmentViewModel viewModel;

    @Before
    public void openBillingScreen() {
        // Trampoline runs each io task right away on the subscribing thread, so the fragment's
        // load finishes inside the looper idles and not on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.navigation.main);
        // Changing the start destination before setGraph makes the controller open billing first,
        // and not the graph's own start screen.
        graph.setStartDestination(R.id.billingFragment);
        host.getNavController().setGraph(graph);
        // commitNow and setGraph leave posted work, and idling runs it so the billing fragment and
        // its view exist.
        ShadowLooper.idleMainLooper();
        // The nav host's primary navigation fragment is its current destination, here the billing
        // screen.
        fragment = (BillingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        viewModel = new ViewModelProvider(fragment).get(BillingFragmentViewModel.class);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void pastTheDeadlineTheErrorViewReplacesTheListAndRetryLoadsAgain() {
        View view = fragment.requireView();
        ErrorView errorView = view.findViewById(R.id.fragment_billing_error_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.fragment_billing_recycler_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.fragment_billing_progress).getVisibility());
        assertNull(viewModel.getSkuDetails().getValue());

        List<BillingFragmentViewModel.BillingFragmentViewModelError> errors = new ArrayList<>();
        viewModel.getError().observeForever(errors::add);
        // LiveData passes an already set value to a new observer, so clearing drops that old error
        // and only the retry's error is counted.
        errors.clear();
        errorView.findViewById(R.id.custom_view_error_primary_action).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one new error means the retry started one load and it failed again, so the error
        // view stays visible.
        assertEquals(1, errors.size());
        assertEquals(View.VISIBLE, errorView.getVisibility());
    }
}
