package app.di.providers;

import android.net.ConnectivityManager;

import app.law.registry.LawProviderRegistry;
import app.law.registry.ZennoTorDownloadServiceImpl;
import app.settings.AppSettings;
import app.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ZennoTorDownloadServiceImpl from four providers; each get() resolves a fresh dependency lookup, so
 * scoping is decided by the providers passed in, not here.
 */
@SuppressWarnings("all")
public final class LawProviderServiceFactory implements Factory {
  public final Provider<ConnectivityManager> connectivityManager;

  public final Provider<LawProviderRegistry> lawProviderService;

  public final Provider<AppSettings> lawdroidConfiguration;

  public final Provider<Logger> logger;

  public LawProviderServiceFactory(Provider<ConnectivityManager> connectivityManager,
      Provider<LawProviderRegistry> lawProviderService, Provider<AppSettings> lawdroidConfiguration,
      Provider<Logger> logger) {
    this.connectivityManager = connectivityManager;
    this.lawProviderService = lawProviderService;
    this.lawdroidConfiguration = lawdroidConfiguration;
    this.logger = logger;
  }

  @Override
  public Object get() {
    ConnectivityManager connectivityManagerValue = connectivityManager.get();
    LawProviderRegistry lawProviderServiceValue = lawProviderService.get();
    AppSettings lawdroidConfigurationValue = lawdroidConfiguration.get();
    Logger loggerValue = logger.get();
    // Argument order must match the ZennoTorDownloadServiceImpl constructor: connectivity manager, registry,
    // settings, logger.
    ZennoTorDownloadServiceImpl instance = new ZennoTorDownloadServiceImpl(connectivityManagerValue, lawProviderServiceValue,
        lawdroidConfigurationValue, loggerValue);
    // Rejects a null instance with this message before it is handed to the graph.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
