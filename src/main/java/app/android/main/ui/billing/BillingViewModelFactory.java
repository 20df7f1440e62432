package app.android.main.ui.billing;

import app.android.main.data.billing.BillingService;
import app.settings.AppSettings;
import app.log.Logger;

import g0.a.c;

import i0.a.a;

public final class BillingViewModelFactory implements c {
    public final a<AppSettings> appSettingsProvider;

    public final a<Logger> loggerProvider;

    public final a<BillingService> billingServiceProvider;

    public BillingViewModelFactory(a<AppSettings> appSettingsProvider, a<Logger> loggerProvider,
                                   a<BillingService> billingServiceProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.loggerProvider = loggerProvider;
        this.billingServiceProvider = billingServiceProvider;
    }

    @Override
    public Object get() {
        return new BillingViewModel(appSettingsProvider.get(), loggerProvider.get(), billingServiceProvider.get());
    }
}
