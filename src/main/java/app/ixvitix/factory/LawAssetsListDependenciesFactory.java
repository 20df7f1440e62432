package app.ixvitix.factory;

import android.content.res.Resources;

import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;
import app.store.dao.QuicklistDao;

import i0.a.a;

/**
 * Builds a GarneNexFragmentViewModel from eight injected providers, creating a new instance on
 * every get call.
 */
public final class LawAssetsListDependenciesFactory implements g0.a.c {
  public final a<LawProviderRegistry> zennoTorLoader;

  public final a<FavoriteDao> assetsRepository;

  public final a<LabelDao> normRepository;

  public final a<QuicklistDao> assetsFilter;

  public final a<HistoryDao> assetsCache;

  public final a<AppSettings> preferences;

  public final a<Resources> resources;

  public final a<Logger> dispatcher;

  public LawAssetsListDependenciesFactory(a<LawProviderRegistry> zennoTorLoader,
      a<FavoriteDao> assetsRepository, a<LabelDao> normRepository,
      a<QuicklistDao> assetsFilter, a<HistoryDao> assetsCache, a<AppSettings> preferences,
      a<Resources> resources, a<Logger> dispatcher) {
    this.zennoTorLoader = zennoTorLoader;
    this.assetsRepository = assetsRepository;
    this.normRepository = normRepository;
    this.assetsFilter = assetsFilter;
    this.assetsCache = assetsCache;
    this.preferences = preferences;
    this.resources = resources;
    this.dispatcher = dispatcher;
  }

  /**
   * Providers are resolved here, in the order the view model constructor expects; field names do
   * not describe their types, so match by type when changing the wiring.
   */
  @Override
  public Object get() {
    return new GarneNexFragmentViewModel(zennoTorLoader.get(), assetsRepository.get(), normRepository.get(), assetsFilter.get(), assetsCache.get(), preferences.get(), resources.get(), dispatcher.get());
  }
}
