/*
 * Builds dashboard overview view models for dependency injection. The constructor only stores six
 * providers; each get() call asks every provider for an instance and passes the results to a new
 * DashboardOverviewFragmentViewModel. The factory is typed, so get() returns the view model type
 * directly.
 */
package app.dashboard.favorites;

import app.law.registry.LawProviderRegistry;
import app.store.dao.FavoriteDao;
import app.store.dao.LabelDao;
import app.data.search.SearchService;
import app.settings.AppSettings;
import app.log.Logger;

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardOverviewViewModelFactory implements Factory<DashboardOverviewFragmentViewModel> {
    public final Provider<LawProviderRegistry> registryProvider;

    public final Provider<AppSettings> appSettingsProvider;

    public final Provider<FavoriteDao> favoriteDaoProvider;

    public final Provider<LabelDao> labelDaoProvider;

    public final Provider<SearchService> searchServiceProvider;

    public final Provider<Logger> loggerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public DashboardOverviewViewModelFactory(Provider<LawProviderRegistry> registryProvider,
                                             Provider<AppSettings> appSettingsProvider,
                                             Provider<FavoriteDao> favoriteDaoProvider,
                                             Provider<LabelDao> labelDaoProvider,
                                             Provider<SearchService> searchServiceProvider,
                                             Provider<Logger> loggerProvider) {
        this.registryProvider = registryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.favoriteDaoProvider = favoriteDaoProvider;
        this.labelDaoProvider = labelDaoProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public DashboardOverviewFragmentViewModel get() {
        // Arguments must follow the view model constructor's order: registry, settings, favorites
        // DAO, label DAO, search service, logger. Whether each provider returns a shared or a
        // fresh object depends on the provider, not on this factory.
        return new DashboardOverviewFragmentViewModel(registryProvider.get(), appSettingsProvider.get(), favoriteDaoProvider.get(), labelDaoProvider.get(), searchServiceProvider.get(), loggerProvider.get());
    }
}
