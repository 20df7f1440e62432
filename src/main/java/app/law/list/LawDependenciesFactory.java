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

import i0.a.a;

/**
 * Builds a IxviTixViewModel from ten injected providers; a new view model is made on each get
 * call.
 */
public final class LawDependenciesFactory implements g0.a.c {
  public final a<SearchService> lawRepository;

  public final a<FavoriteDao> assetsRepository;

  public final a<LabelDao> normRepository;

  public final a<LawProvider> networkMonitor;

  public final a<ConnectivityManager> connectivityManager;

  public final a<AppSettings> preferences;

  public final a<LawProviderRegistry> zennoTorLoader;

  public final a<IZennoTorDownloadService> downloadService;

  public final a<HistoryDao> assetsCache;

  public final a<Logger> dispatcher;

  public LawDependenciesFactory(a<SearchService> lawRepository,
      a<FavoriteDao> assetsRepository, a<LabelDao> normRepository,
      a<LawProvider> networkMonitor, a<ConnectivityManager> connectivityManager,
      a<AppSettings> preferences, a<LawProviderRegistry> zennoTorLoader,
      a<IZennoTorDownloadService> downloadService, a<HistoryDao> assetsCache, a<Logger> dispatcher) {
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

  /**
   * Each provider is asked for its value only here, at creation time, in constructor order; the
   * field names do not match the types they carry, so go by the type when rewiring.
   */
  @Override
  public Object get() {
    return new IxviTixViewModel(lawRepository.get(), assetsRepository.get(), normRepository.get(), networkMonitor.get(), connectivityManager.get(), preferences.get(), zennoTorLoader.get(), downloadService.get(), assetsCache.get(), dispatcher.get());
  }
}
