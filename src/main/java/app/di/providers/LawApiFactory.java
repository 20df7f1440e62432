/*
 * Creates a new TrendingLawsRepository on each get(), passing the API service, the law provider
 * registry and the logger it fetches from its providers.
 */
package app.di.providers;

import de.drasatia.lawdroid.core.api.ILawdroidApiService;

import app.law.registry.LawProviderRegistry;
import app.law.remote.TrendingLawsRepository;
import app.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LawApiFactory implements Factory {
  public final Provider<ILawdroidApiService> apiService;

  public final Provider<LawProviderRegistry> lawProviderService;

  public final Provider<Logger> logger;

  public LawApiFactory(Provider<ILawdroidApiService> apiService,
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
    // Arguments go in field order: API service, registry, logger. This differs from
    // LawProviderImpl in LawApiClientFactory, which takes the registry first, so keep each factory
    // matched to its own constructor.
    TrendingLawsRepository instance =
        new TrendingLawsRepository(apiServiceValue, lawProviderServiceValue, loggerValue);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
