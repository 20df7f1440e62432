/*
 * Builds a FirebaseAnalyticsTracker whose collection state follows the app settings. The analytics
 * flag is read once per get() and applied both to the FirebaseAnalytics instance and to the
 * tracker's enabled field.
 */
package app.di.providers;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.FirebaseAnalyticsTracker;
import app.settings.AppSettings;
import app.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class FirebaseAnalyticsFactory implements Factory {
  public final Provider<Context> context;

  public final Provider<AppSettings> configuration;

  public final Provider<Logger> logger;

  public FirebaseAnalyticsFactory(Provider<Context> context,
      Provider<AppSettings> configuration, Provider<Logger> logger) {
    this.context = context;
    this.configuration = configuration;
    this.logger = logger;
  }

  @Override
  public Object get() {
    Context contextValue = context.get();
    AppSettings configurationValue = configuration.get();
    Logger loggerValue = logger.get();
    // The flag is read before anything is built, so the SDK and the tracker get the same value.
    // For example, false turns collection off and leaves enabled false.
    boolean analyticsEnabled = configurationValue.isAnalyticsEnabled();
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(contextValue);
    firebaseAnalytics.setAnalyticsCollectionEnabled(analyticsEnabled);
    FirebaseAnalyticsTracker instance =
        new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(contextValue), loggerValue);
    // This is set after construction, replacing whatever value the tracker constructor left in the
    // field.
    instance.enabled = analyticsEnabled;
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
