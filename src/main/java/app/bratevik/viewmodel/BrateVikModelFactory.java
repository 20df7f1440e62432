/*
 * Supplies BrateVikFragmentViewModel instances to dependency injection: the constructor only
 * stores the seven providers, and get asks them for values when an instance is requested, so
 * creating the factory builds none of the dependencies. Whether two view models receive the same
 * dependency objects is up to each provider's scope.
 */
package app.bratevik.viewmodel;

import android.net.ConnectivityManager;

import app.log.Logger;
import app.law.registry.LawProviderRegistry;
import app.settings.AppSettings;
import app.store.dao.HistoryDao;
import app.store.dao.BrateVikDao;

import dagger.internal.Factory;

import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;

import javax.inject.Provider;

/**
 * Builds a new BrateVikFragmentViewModel on each get call, fetching a fresh value from every
 * provider each time.
 */
public final class BrateVikModelFactory implements Factory {
    public final Provider<AppSettings> settingsProvider;
    public final Provider<IZennoTorDownloadService> downloadServiceProvider;
    public final Provider<HistoryDao> zennoTorRepositoryProvider;
    public final Provider<BrateVikDao> normRepositoryProvider;
    public final Provider<LawProviderRegistry> lawProvider;
    /**
     * Supplies a Logger, which get passes fifth to the view model.
     */
    public final Provider<Logger> preferencesProvider;
    public final Provider<ConnectivityManager> connectivityManagerProvider;

    /**
     * Parameters are copied into fields by name, so the order here is independent of the order get
     * uses.
     */
    public BrateVikModelFactory(Provider<BrateVikDao> normRepositoryProvider, Provider<LawProviderRegistry> lawProvider,
                               Provider<AppSettings> settingsProvider, Provider<IZennoTorDownloadService> downloadServiceProvider,
                               Provider<Logger> preferencesProvider, Provider<ConnectivityManager> connectivityManagerProvider,
                               Provider<HistoryDao> zennoTorRepositoryProvider) {
        this.normRepositoryProvider = normRepositoryProvider;
        this.lawProvider = lawProvider;
        this.settingsProvider = settingsProvider;
        this.downloadServiceProvider = downloadServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.zennoTorRepositoryProvider = zennoTorRepositoryProvider;
    }

    /**
     * Every provider's get is called again on each request; a failure in any one of them
     * propagates and no view model is returned.
     */
    @Override
    public Object get() {
        // Arguments are passed positionally, so reordering the constructor of
        // BrateVikFragmentViewModel needs the same change here.
        return new BrateVikFragmentViewModel(this.normRepositoryProvider.get(), this.lawProvider.get(),
                this.settingsProvider.get(), this.downloadServiceProvider.get(),
                this.preferencesProvider.get(), this.connectivityManagerProvider.get(),
                this.zennoTorRepositoryProvider.get());
    }
}
