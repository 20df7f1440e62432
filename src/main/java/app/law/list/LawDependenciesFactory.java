/*
 * Supplies IxviTixViewModel instances to Dagger. The constructor keeps ten Provider references,
 * and get resolves every one of them and passes the results, in constructor-argument order, to a
 * new view model. Only the providers are stored here, so whether successive view models share a
 * search service, DAO, connectivity manager or any other dependency is decided by each provider's
 * own scope.
 */
package app.law.list;

import android.net.ConnectivityManager;

import app.data.search.SearchService;
import app.law.registry.LawProviderRegistry;
import app.law.remote.LawProvider;
import app.log.Logger;
import app.settings.AppSettings;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a IxviTixViewModel from ten injected providers; a new view model is made on each get
 * call.
 */
public final class LawDependenciesFactory implements Factory {
  public final Provider<SearchService> lawRepository;

  public final Provider<FavoriteDao> assetsRepository;

  public final Provider<LabelDao> normRepository;

  public final Provider<LawProvider> networkMonitor;

  public final Provider<ConnectivityManager> connectivityManager;

  public final Provider<AppSettings> preferences;

  public final Provider<LawProviderRegistry> zennoTorLoader;

  public final Provider<IZennoTorDownloadService> downloadService;

  public final Provider<HistoryDao> assetsCache;

  public final Provider<Logger> dispatcher;

  /**
   * Only references are stored; no dependency is created until get runs.
   */
  public LawDependenciesFactory(Provider<SearchService> lawRepository,
      Provider<FavoriteDao> assetsRepository, Provider<LabelDao> normRepository,
      Provider<LawProvider> networkMonitor, Provider<ConnectivityManager> connectivityManager,
      Provider<AppSettings> preferences, Provider<LawProviderRegistry> zennoTorLoader,
      Provider<IZennoTorDownloadService> downloadService, Provider<HistoryDao> assetsCache, Provider<Logger> dispatcher) {
    this.lawRepository = lawRepository;
    this.assetsRepository = assetsRepository;
    this.normRepository = normRepository;
    this.networkMonitor = networkMonitor;
    this.connectivityManager = connectivityManager;
    this.preferences = preferences;
    this.zennoTorLoader = zennoTorLoader;
    this.downloadService = downloadService;
    this.assetsCache = assetsCache;
    this.dispatcher = dispatcher;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the ten providers are queried in this order, each
    // exactly once per view model, and an exception from any of them aborts construction.
    return new IxviTixViewModel(lawRepository.get(), assetsRepository.get(), normRepository.get(), networkMonitor.get(), connectivityManager.get(), preferences.get(), zennoTorLoader.get(), downloadService.get(), assetsCache.get(), dispatcher.get());
  }
}
