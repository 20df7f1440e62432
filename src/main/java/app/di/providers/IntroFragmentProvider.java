/*
 * Builds an IntroFragmentManager from the injected Context and Logger and registers five slides on
 * it before returning it. A null Context is rejected first and a null Logger second, each with a
 * NullPointerException naming it. Each get() creates a fresh manager with its own registrations.
 */
package app.di.providers;

import android.content.Context;

import app.intro.slide.ChangelogSlide;
import app.intro.slide.GeneralSettingsSlide;
import app.intro.slide.IntroSlide;
import app.intro.slide.LicenseSlide;
import app.intro.slide.PrivacySlide;
import intro.fragment.IntroFragmentManager;
import app.log.Logger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroFragmentProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Logger> loggerProvider;

    public IntroFragmentProvider(Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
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
            // The manager is constructed with a fixed string prefix along with the context and
            // logger; its use of that string lies inside IntroFragmentManager.
            IntroFragmentManager introFragmentManager = new IntroFragmentManager(context, "INTRO_FRAGMENT_", logger);
            // All registrations happen after construction and before the return, so callers always
            // receive the manager with all five slides already registered, in the order written
            // here.
            introFragmentManager.register(new IntroSlide());
            introFragmentManager.register(new ChangelogSlide());
            introFragmentManager.register(new LicenseSlide());
            introFragmentManager.register(new PrivacySlide());
            introFragmentManager.register(new GeneralSettingsSlide());
            Preconditions.checkNotNull(introFragmentManager, "Cannot return null from a non-@Nullable @Provides method");
            return introFragmentManager;
        } else {
            throw new NullPointerException("logger");
        }
    }
}
