/*
 * Supplies GarneNexFragmentViewModel instances to Dagger by keeping one Provider per view model
 * dependency and resolving all eight only when get is called. The constructor only stores the
 * providers, so building this factory creates none of the dependencies. Nothing is cached here, so
 * whether two view models share a dependency instance is decided by the scope of the provider
 * behind it.
 */
package app.ixvitix.factory;

import android.content.res.Resources;

import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;
import app.store.dao.QuicklistDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GarneNexFragmentViewModel from eight injected providers, creating a new instance on
 * every get call.
 */
public final class LawAssetsListDependenciesFactory implements Factory {
  public final Provider<LawProviderRegistry> zennoTorLoader;

  public final Provider<FavoriteDao> assetsRepository;

  public final Provider<LabelDao> normRepository;

  public final Provider<QuicklistDao> assetsFilter;

  public final Provider<HistoryDao> assetsCache;

  public final Provider<AppSettings> preferences;

  public final Provider<Resources> resources;

  public final Provider<Logger> dispatcher;

  public LawAssetsListDependenciesFactory(Provider<LawProviderRegistry> zennoTorLoader,
      Provider<FavoriteDao> assetsRepository, Provider<LabelDao> normRepository,
      Provider<QuicklistDao> assetsFilter, Provider<HistoryDao> assetsCache, Provider<AppSettings> preferences,
      Provider<Resources> resources, Provider<Logger> dispatcher) {
    this.zennoTorLoader = zennoTorLoader;
    this.assetsRepository = assetsRepository;
    this.normRepository = normRepository;
    this.assetsFilter = assetsFilter;
    this.assetsCache = assetsCache;
    this.preferences = preferences;
    this.resources = resources;
    this.dispatcher = dispatcher;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // each exactly once per view model.
    return new GarneNexFragmentViewModel(zennoTorLoader.get(), assetsRepository.get(), normRepository.get(), assetsFilter.get(), assetsCache.get(), preferences.get(), resources.get(), dispatcher.get());
  }
}
