/*
 * Creates GarneNexPagerViewModel objects for a Dagger graph by holding nine providers and calling
 * each of them in get(). Nothing is resolved at construction time. Whether a model receives shared
 * or fresh dependencies depends on how the supplied providers are scoped, not on this class. It
 * keeps no other state, so one instance can serve any number of get() calls.
 */
package app.garnenex.pager;

import android.net.ConnectivityManager;

import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;
import app.store.dao.HistoryDao;
import app.store.dao.FavoriteDao;
import app.store.dao.LabelDao;
import app.store.dao.QuicklistDao;

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;

/**
 * Each call to get() builds a new GarneNexPagerViewModel, asking every provider for its dependency
 * at that moment rather than at construction time.
 */
public final class GarneNexListFactory implements dagger.internal.Factory<GarneNexPagerViewModel> {

    /**
     * Each field is bound by type to the constructor parameter in the same position, and get()
     * reads the fields in this declaration order.
     */
    public final javax.inject.Provider<FavoriteDao> garneNexRepositoryProvider;

    public final javax.inject.Provider<LabelDao> garneNexDetailProvider;

    public final javax.inject.Provider<QuicklistDao> garneNexSearchProvider;

    public final javax.inject.Provider<LawProviderRegistry> garneNexDataSourceProvider;

    public final javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

    public final javax.inject.Provider<AppSettings> garneNexCacheProvider;

    public final javax.inject.Provider<IZennoTorDownloadService> downloadServiceProvider;

    public final javax.inject.Provider<HistoryDao> garneNexSettingsProvider;

    public final javax.inject.Provider<Logger> appConfigProvider;

    /**
     * The parameter order must match the argument order of the GarneNexPagerViewModel constructor,
     * because all nine values are passed positionally.
     */
    public GarneNexListFactory(
            javax.inject.Provider<FavoriteDao> garneNexRepositoryProvider,
            javax.inject.Provider<LabelDao> garneNexDetailProvider,
            javax.inject.Provider<QuicklistDao> garneNexSearchProvider,
            javax.inject.Provider<LawProviderRegistry> garneNexDataSourceProvider,
            javax.inject.Provider<ConnectivityManager> connectivityManagerProvider,
            javax.inject.Provider<AppSettings> garneNexCacheProvider,
            javax.inject.Provider<IZennoTorDownloadService> downloadServiceProvider,
            javax.inject.Provider<HistoryDao> garneNexSettingsProvider,
            javax.inject.Provider<Logger> appConfigProvider) {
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
    public GarneNexPagerViewModel get() {
        // All nine argument types differ, so putting an argument in the wrong position fails to
        // compile instead of silently swapping values. A provider that throws propagates out of
        // get(), and no model is built.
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
