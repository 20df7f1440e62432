/*
 * Creates a new BillingFragmentViewModel on each get() call from three stored providers: app
 * settings, logger and billing service.
 */
package app.android.main.ui.billing;

import app.billing.IBillingService;
import app.billing.ui.BillingFragmentViewModel;
import app.settings.AppSettings;
import app.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModelFactory implements Factory {
    public final Provider<AppSettings> appSettingsProvider;

    public final Provider<Logger> loggerProvider;

    public final Provider<IBillingService> billingServiceProvider;

    public BillingViewModelFactory(Provider<AppSettings> appSettingsProvider, Provider<Logger> loggerProvider,
                                   Provider<IBillingService> billingServiceProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.loggerProvider = loggerProvider;
        this.billingServiceProvider = billingServiceProvider;
    }

    @Override
    public Object get() {
        // Arguments must follow the view model constructor's order: settings, logger, then billing
        // service. All three providers are queried again on every call.
        return new BillingFragmentViewModel(appSettingsProvider.get(), loggerProvider.get(), billingServiceProvider.get());
    }
}
