package app.garnenex.pager;

import android.net.ConnectivityManager;

import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;
import app.store.dao.HistoryDao;
import app.store.dao.GarneNexDetailRepository;
import app.store.dao.GarneNexRepository;
import app.store.dao.GarneNexSearchService;

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;

/**
 * Each call to get() builds a new GarneNexPagerViewModel, asking every provider for its dependency
 * at that moment rather than at construction time.
 */
public final class GarneNexListFactory implements g0.a.c {

    public final i0.a.a<GarneNexRepository> garneNexRepositoryProvider;

    public final i0.a.a<GarneNexDetailRepository> garneNexDetailProvider;

    public final i0.a.a<GarneNexSearchService> garneNexSearchProvider;

    public final i0.a.a<LawProviderRegistry> garneNexDataSourceProvider;

    public final i0.a.a<ConnectivityManager> connectivityManagerProvider;

    public final i0.a.a<AppSettings> garneNexCacheProvider;

    public final i0.a.a<IZennoTorDownloadService> downloadServiceProvider;

    public final i0.a.a<HistoryDao> garneNexSettingsProvider;

    public final i0.a.a<Logger> appConfigProvider;

    /**
     * The parameter order must match the argument order of the GarneNexPagerViewModel constructor,
     * because all nine values are passed positionally.
     */
    public GarneNexListFactory(
            i0.a.a<GarneNexRepository> garneNexRepositoryProvider,
            i0.a.a<GarneNexDetailRepository> garneNexDetailProvider,
            i0.a.a<GarneNexSearchService> garneNexSearchProvider,
            i0.a.a<LawProviderRegistry> garneNexDataSourceProvider,
            i0.a.a<ConnectivityManager> connectivityManagerProvider,
            i0.a.a<AppSettings> garneNexCacheProvider,
            i0.a.a<IZennoTorDownloadService> downloadServiceProvider,
            i0.a.a<HistoryDao> garneNexSettingsProvider,
            i0.a.a<Logger> appConfigProvider) {
        this.garneNexRepositoryProvider = garneNexRepositoryProvider;
        this.garneNexDetailProvider = garneNexDetailProvider;
        this.garneNexSearchProvider = garneNexSearchProvider;
        this.garneNexDataSourceProvider = garneNexDataSourceProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.garneNexCacheProvider = garneNexCacheProvider;
        this.downloadServiceProvider = downloadServiceProvider;
        this.garneNexSettingsProvider = garneNexSettingsProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public Object get() {
        // The argument order is fixed by the view model constructor, so reordering these calls
        // would hand a dependency to the wrong parameter.
        return new GarneNexPagerViewModel(
                garneNexRepositoryProvider.get(),
                garneNexDetailProvider.get(),
                garneNexSearchProvider.get(),
                garneNexDataSourceProvider.get(),
                connectivityManagerProvider.get(),
                garneNexCacheProvider.get(),
                downloadServiceProvider.get(),
                garneNexSettingsProvider.get(),
                appConfigProvider.get());
    }
}
