/*
 * Creates a new DefaultSearchService on each get() from the law provider registry and the logger.
 * No network or settings dependency is involved.
 */
package app.di.providers;

import app.law.registry.LawProviderRegistry;
import app.data.search.DefaultSearchService;
import app.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LawLoggerFactory implements Factory {
  public final Provider<LawProviderRegistry> lawProviderService;

  public final Provider<Logger> logger;

  public LawLoggerFactory(Provider<LawProviderRegistry> lawProviderService,
      Provider<Logger> logger) {
    this.lawProviderService = lawProviderService;
    this.logger = logger;
  }

  @Override
  public Object get() {
    LawProviderRegistry lawProviderServiceValue = lawProviderService.get();
    Logger loggerValue = logger.get();
    // The registry goes before the logger, matching the field order. Both providers are queried on
    // every call, so scoping depends on how they were bound.
    DefaultSearchService instance = new DefaultSearchService(lawProviderServiceValue, loggerValue);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
