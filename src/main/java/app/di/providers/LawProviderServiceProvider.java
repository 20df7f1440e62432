/*
 * Supplies a LawProviderServiceImpl configured with the injected Context, the static default
 * region and the Logger. get() rejects a null Context, then a null Logger, and asserts that the
 * default region is set before it constructs the service. A new service is created on each call.
 */
package app.di.providers;

import android.content.Context;

import app.core.CountryCode;
import app.billing.LawProviderServiceImpl;
import app.log.Logger;

import dagger.internal.Factory;

import de.drasatia.lawdroid.Lawdroid;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LawProviderServiceProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Logger> loggerProvider;

    public LawProviderServiceProvider(Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Logger logger = this.loggerProvider.get();
        if (context == null) {
            throw new NullPointerException("context");
        } else if (logger != null) {
            // The region is read from the static field at each get() call, not when this factory
            // is created, so each service gets the value present at that moment.
            CountryCode countryCode = Lawdroid.defaultRegion;
            // Throws if the static region is null, before any service is constructed.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countryCode, "Lawdroid.defaultRegion");
            LawProviderServiceImpl lawProviderServiceImpl = new LawProviderServiceImpl(context, countryCode, logger);
            Preconditions.checkNotNull(lawProviderServiceImpl, "Cannot return null from a non-@Nullable @Provides method");
            return lawProviderServiceImpl;
        } else {
            throw new NullPointerException("logger");
        }
    }
}
