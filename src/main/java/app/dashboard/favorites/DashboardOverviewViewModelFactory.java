package app.dashboard.favorites;

import app.law.registry.LawProviderRegistry;
import app.store.dao.FavoriteDao;
import app.store.dao.LabelDao;
import app.data.search.SearchService;
import app.settings.AppSettings;
import app.log.Logger;

import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel;

import g0.a.c;

import i0.a.a;

public final class DashboardOverviewViewModelFactory implements c {
    public final a<LawProviderRegistry> registryProvider;

    public final a<AppSettings> appSettingsProvider;

    public final a<FavoriteDao> favoriteDaoProvider;

    public final a<LabelDao> labelDaoProvider;

    public final a<SearchService> searchServiceProvider;

    public final a<Logger> loggerProvider;

    public DashboardOverviewViewModelFactory(a<LawProviderRegistry> registryProvider,
                                             a<AppSettings> appSettingsProvider,
                                             a<FavoriteDao> favoriteDaoProvider,
                                             a<LabelDao> labelDaoProvider,
                                             a<SearchService> searchServiceProvider,
                                             a<Logger> loggerProvider) {
        this.registryProvider = registryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.favoriteDaoProvider = favoriteDaoProvider;
        this.labelDaoProvider = labelDaoProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        return new DashboardOverviewFragmentViewModel(registryProvider.get(), appSettingsProvider.get(), favoriteDaoProvider.get(), labelDaoProvider.get(), searchServiceProvider.get(), loggerProvider.get());
    }
}
