/*
 * Dagger factory that builds a GartaVelViewModel on demand from eight injected providers. The
 * constructor only stores the providers. Each get call asks every provider for an instance and
 * passes the results in the fixed order of the view model's constructor, so every call yields a
 * new view model.
 */
package app.gartavel;

import android.net.ConnectivityManager;

import app.law.registry.LawProviderRegistry;
import app.law.remote.TrendingLawsSource;
import app.data.search.SearchService;
import app.settings.AppSettings;
import app.store.dao.HistoryDao;
import app.log.Logger;

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a GartaVelViewModel from eight injected providers. Field names don't match their types;
 * the types decide the constructor order.
 */
public final class GarneNexViewModelFactory implements Factory {
    public final Provider<TrendingLawsSource> settingsProvider;
    public final Provider<SearchService> lawStore;
    public final Provider<ConnectivityManager> connectivityManager;
    public final Provider<AppSettings> database;
    public final Provider<LawProviderRegistry> repository;
    public final Provider<IZennoTorDownloadService> downloadService;
    public final Provider<HistoryDao> normRepository;
    public final Provider<Logger> logger;

    public GarneNexViewModelFactory(Provider<TrendingLawsSource> settingsProvider, Provider<SearchService> lawStore, Provider<ConnectivityManager> connectivityManager, Provider<AppSettings> database, Provider<LawProviderRegistry> repository, Provider<IZennoTorDownloadService> downloadService, Provider<HistoryDao> normRepository, Provider<Logger> logger) {
        this.settingsProvider = settingsProvider;
        this.lawStore = lawStore;
        this.connectivityManager = connectivityManager;
        this.database = database;
        this.repository = repository;
        this.downloadService = downloadService;
        this.normRepository = normRepository;
        this.logger = logger;
    }

    @Override
    public Object get() {
        // Providers are queried in argument order at call time, not at construction, so the
        // scoping each provider applies decides whether dependencies are shared between view
        // models; each cast matches the declared provider type.
        return new GartaVelViewModel((TrendingLawsSource) this.settingsProvider.get(), (SearchService) this.lawStore.get(), (ConnectivityManager) this.connectivityManager.get(), (AppSettings) this.database.get(), (LawProviderRegistry) this.repository.get(), (IZennoTorDownloadService) this.downloadService.get(), (HistoryDao) this.normRepository.get(), (Logger) this.logger.get());
    }
}
