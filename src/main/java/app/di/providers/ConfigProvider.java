/*
 * Supplies an AppSettingsImpl built from the injected Context, the static default region and a
 * fixed long constant; a null Context throws NullPointerException.
 */
package app.di.providers;

import android.content.Context;

import app.settings.AppSettingsImpl;

import dagger.internal.Factory;

import de.drasatia.lawdroid.Lawdroid;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProvider implements Factory {
    public final Provider<Context> contextProvider;

    public ConfigProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        if (context != null) {
            // A new settings object is built on each get(). The long literal is passed through
            // unchanged, and any meaning it has is given to it inside AppSettingsImpl.
            AppSettingsImpl appSettingsImpl = new AppSettingsImpl(context, Lawdroid.defaultRegion, 1630339575498L);
            Preconditions.checkNotNull(appSettingsImpl, "Cannot return null from a non-@Nullable @Provides method");
            return appSettingsImpl;
        }
        throw new NullPointerException("context");
    }
}
