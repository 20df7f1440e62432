/*
 * Checks the billing screen's view model against a LawProviderServiceImpl and against an inline
 * IBillingService whose purchase query reports a connection error. Each test builds the model
 * through BillingViewModelFactory in viewModel(), which then drains the main looper so the
 * LiveData values set during construction can be read. setUp swaps the RxJava IO scheduler for the
 * trampoline so background work runs on the calling thread, and tearDown resets the plugins so the
 * swap does not reach other tests. Ad status is read only after loadAdStatus and another idle of
 * the looper.
 */
package app.billing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.android.main.ui.billing.BillingViewModelFactory;
import app.billing.IBillingService;
import app.billing.LawProviderServiceImpl;
import app.billing.ui.BillingFragmentViewModel.BillingFragmentViewModelAdStatus;
import app.billing.ui.BillingFragmentViewModel.BillingFragmentViewModelError;
import app.core.CountryCode;
import app.log.Logger;
import app.log.NoOpLogger;
import app.settings.AppSettingsImpl;

/** The billing screen's view model, built by its factory on the settings and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingFragmentViewModelTest {
    private Application app;
    private AppSettingsImpl settings;
    /**
     * One logger instance goes both to the factory and to each LawProviderServiceImpl the tests
     * create.
     */
    private final Logger logger = new NoOpLogger();

    @Before
    public void setUp() {
        // Whatever scheduler the code asks for as IO is replaced by the trampoline, so Rx work
        // subscribed on it runs synchronously on the test thread; this has to be in place before
        // the factory builds the model.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // as ConfigProvider builds them
        settings = new AppSettingsImpl(app, CountryCode.AT, 1630339575498L);
    }

    @After
    public void tearDown() {
        // Restores the default scheduler handlers so the trampoline swap from setUp does not
        // outlive the test.
        RxJavaPlugins.reset();
    }

    private BillingFragmentViewModel viewModel(IBillingService billing) {
        // The factory takes suppliers, so each lambda hands back the current test's settings,
        // logger and the billing argument as given.
        BillingFragmentViewModel vm = (BillingFragmentViewModel)
                new BillingViewModelFactory(() -> settings, () -> logger, () -> billing).get();
        // Runs the tasks the model queued on the main looper while being built; without it the
        // LiveData reads in the tests would see values from before those tasks ran.
        shadowOf(Looper.getMainLooper()).idle();
        return vm;
    }

    @Test
    public void noSubscriptionIsOfferedPastTheBillingDeadline() {
        // With the settings from setUp, loading is expected to end with ERROR_RETRIEVING_SKU_INFO,
        // an error flag and no SKU details.
        BillingFragmentViewModel vm = viewModel(new LawProviderServiceImpl(app, CountryCode.AT, logger));

        assertEquals(Boolean.FALSE, vm.isLoading().getValue());
        assertEquals(Boolean.TRUE, vm.isLoadingError().getValue());
        assertEquals(BillingFragmentViewModelError.ERROR_RETRIEVING_SKU_INFO, vm.getError().getValue());
        assertNull(vm.getSkuDetails().getValue());
    }

    @Test
    public void adsStayOnUntilTheNoAdsSubscriptionIsBought() throws Exception {
        LawProviderServiceImpl billing = new LawProviderServiceImpl(app, CountryCode.AT, logger);
        BillingFragmentViewModel vm = viewModel(billing);

        vm.loadAdStatus();
        // loadAdStatus delivers its result through the main looper, so the looper is idled before
        // the status is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingFragmentViewModelAdStatus.ENABLED, vm.getAdStatus().getValue());

        // Marks the no-ads SKU as bought inside the service; the model is expected to report
        // DISABLED_SUB only after the pending-change flag is set below and the looper runs.
        billing.setPurchasedForTest(BillingFragmentViewModel.BILLING_ID_NO_ADS);
        // what the app's purchase check does with the no-ads subscription
        settings.setPendingChange(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingFragmentViewModelAdStatus.DISABLED_SUB, vm.getAdStatus().getValue());
        // The model is expected to leave the pending-change flag set after reacting to it.
        assertTrue(settings.isPendingChange());
    }

    @Test
    public void aBillingConnectionErrorLeavesTheAdStatusUnknown() {
        // Only queryPurchases does anything: it calls onConnectionError at once with code 2, while
        // every other method has an empty body.
        BillingFragmentViewModel vm = viewModel(new IBillingService() {
            @Override
            public void queryPurchases(String skuType, BillingListener listener) {
                listener.onConnectionError(2, "service unavailable");
            }

            @Override
            public void querySkuDetails(List<String> skus, SkuDetailsCallback callback) {
            }

            @Override
            public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, ErrorListener listener) {
            }

            @Override
            public void addListener(PurchasesUpdatedListener listener) {
            }

            @Override
            public void removeListener(PurchasesUpdatedListener listener) {
            }
        });

        vm.loadAdStatus();
        shadowOf(Looper.getMainLooper()).idle();
        // A connection error is expected to map to UNKNOWN rather than ENABLED or a disabled
        // status.
        assertEquals(BillingFragmentViewModelAdStatus.UNKNOWN, vm.getAdStatus().getValue());
    }
}
