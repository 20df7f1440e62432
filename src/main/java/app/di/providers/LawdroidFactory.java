/*
 * Assembles an UpgradeManager from the application object, the law provider registry, four
 * user-data DAOs (favorites, history, labels, quick list) and a logger. Every get() queries all
 * seven providers in field order and builds a new manager. The region argument is not injected but
 * read from the static Lawdroid.defaultRegion at call time.
 */
package app.di.providers;

import de.drasatia.lawdroid.Lawdroid;

import app.law.legacy.UpgradeManager;
import app.law.registry.LawProviderRegistry;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;
import app.store.dao.QuicklistDao;
import app.log.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LawdroidFactory implements Factory {
  /**
   * Typed as the concrete Lawdroid application class, not a plain Context.
   */
  public final Provider<Lawdroid> application;

  public final Provider<LawProviderRegistry> lawProviderService;

  public final Provider<FavoriteDao> userFavoriteProvider;

  public final Provider<HistoryDao> userHistoryProvider;

  public final Provider<LabelDao> userLabelProvider;

  public final Provider<QuicklistDao> userQuickListProvider;

  public final Provider<Logger> logger;

  public LawdroidFactory(Provider<Lawdroid> application,
      Provider<LawProviderRegistry> lawProviderService,
      Provider<FavoriteDao> userFavoriteProvider,
      Provider<HistoryDao> userHistoryProvider,
      Provider<LabelDao> userLabelProvider,
      Provider<QuicklistDao> userQuickListProvider, Provider<Logger> logger) {
    this.application = application;
    this.lawProviderService = lawProviderService;
    this.userFavoriteProvider = userFavoriteProvider;
    this.userHistoryProvider = userHistoryProvider;
    this.userLabelProvider = userLabelProvider;
    this.userQuickListProvider = userQuickListProvider;
    this.logger = logger;
  }

  @Override
  public Object get() {
    // All providers are resolved before construction, so a failing provider stops the call before
    // any UpgradeManager exists.
    Lawdroid applicationValue = application.get();
    LawProviderRegistry lawProviderServiceValue = lawProviderService.get();
    FavoriteDao userFavoriteProviderValue = userFavoriteProvider.get();
    HistoryDao userHistoryProviderValue = userHistoryProvider.get();
    LabelDao userLabelProviderValue = userLabelProvider.get();
    QuicklistDao userQuickListProviderValue = userQuickListProvider.get();
    Logger loggerValue = logger.get();
    // Lawdroid.defaultRegion is sampled here, so a change to it affects only managers built
    // afterwards. It sits between the DAOs and the logger in the constructor's argument list.
    UpgradeManager instance = new UpgradeManager(applicationValue, lawProviderServiceValue,
        userFavoriteProviderValue, userHistoryProviderValue, userLabelProviderValue,
        userQuickListProviderValue, Lawdroid.defaultRegion, loggerValue);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
