package app.gartavel;

import android.net.ConnectivityManager;

import app.law.registry.LawProviderRegistry;
import app.law.remote.TrendingLawsSource;
import app.data.search.SearchService;
import app.settings.AppSettings;
import app.store.dao.HistoryDao;
import app.log.Logger;

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;

import g0.a.c;

import i0.a.a;

/**
 * Creates a GartaVelViewModel from eight injected providers. Field names don't match their types;
 * the types decide the constructor order.
 */
public final class GarneNexViewModelFactory implements c {
    public final a<TrendingLawsSource> settingsProvider;
    public final a<SearchService> lawStore;
    public final a<ConnectivityManager> connectivityManager;
    public final a<AppSettings> database;
    public final a<LawProviderRegistry> repository;
    public final a<IZennoTorDownloadService> downloadService;
    public final a<HistoryDao> normRepository;
    public final a<Logger> logger;

    public GarneNexViewModelFactory(a<TrendingLawsSource> settingsProvider, a<SearchService> lawStore, a<ConnectivityManager> connectivityManager, a<AppSettings> database, a<LawProviderRegistry> repository, a<IZennoTorDownloadService> downloadService, a<HistoryDao> normRepository, a<Logger> logger) {
        this.settingsProvider = settingsProvider;
        this.lawStore = lawStore;
        this.connectivityManager = connectivityManager;
        this.database = database;
        this.repository = repository;
        this.downloadService = downloadService;
        this.normRepository = normRepository;
        this.logger = logger;
    }

    /**
     * Fetches a value from every provider on each call, so each call builds a new view model.
     */
    @Override
    public Object get() {
        return new GartaVelViewModel((TrendingLawsSource) this.settingsProvider.get(), (SearchService) this.lawStore.get(), (ConnectivityManager) this.connectivityManager.get(), (AppSettings) this.database.get(), (LawProviderRegistry) this.repository.get(), (IZennoTorDownloadService) this.downloadService.get(), (HistoryDao) this.normRepository.get(), (Logger) this.logger.get());
    }
}
