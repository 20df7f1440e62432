/*
 * Creates a new LawProviderImpl on each get() from the API service, the law provider registry and
 * the logger, resolving all three providers first.
 */
package app.di.providers;

import de.drasatia.lawdroid.core.api.ILawdroidApiService;

import app.law.registry.LawProviderRegistry;
import app.law.remote.LawProviderImpl;
import app.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LawApiClientFactory implements Factory {
  public final Provider<ILawdroidApiService> apiService;

  public final Provider<LawProviderRegistry> lawProviderService;

  public final Provider<Logger> logger;

  public LawApiClientFactory(Provider<ILawdroidApiService> apiService,
      Provider<LawProviderRegistry> lawProviderService, Provider<Logger> logger) {
    this.apiService = apiService;
    this.lawProviderService = lawProviderService;
    this.logger = logger;
  }

  @Override
  public Object get() {
    ILawdroidApiService apiServiceValue = apiService.get();
    LawProviderRegistry lawProviderServiceValue = lawProviderService.get();
    Logger loggerValue = logger.get();
    // The constructor takes the registry first and the API service second, the reverse of the
    // order they are fetched and of this factory's constructor. Keep this order if either
    // signature changes.
    LawProviderImpl instance = new LawProviderImpl(lawProviderServiceValue, apiServiceValue, loggerValue);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
