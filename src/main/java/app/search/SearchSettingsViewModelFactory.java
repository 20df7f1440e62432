/*
 * A Dagger factory that keeps one provider per dependency and builds a new SearchViewModel on each
 * get call.
 */
package app.search;

import app.data.search.SearchService;
import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite its name, this factory builds the search screen's SearchViewModel.
 */
public final class SearchSettingsViewModelFactory implements Factory<SearchViewModel> {
    /**
     * The injected providers are held in public final fields, and get reads all four.
     */
    public final Provider<Logger> loggerProvider;

    public final Provider<LawProviderRegistry> registryProvider;

    public final Provider<SearchService> searchServiceProvider;

    public final Provider<AppSettings> appSettingsProvider;

    public SearchSettingsViewModelFactory(Provider<Logger> loggerProvider,
                                          Provider<LawProviderRegistry> registryProvider,
                                          Provider<SearchService> searchServiceProvider,
                                          Provider<AppSettings> appSettingsProvider) {
        this.loggerProvider = loggerProvider;
        this.registryProvider = registryProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public SearchViewModel get() {
        // The providers are asked here rather than in the constructor, so each get uses what they
        // yield at that moment. The argument order must match the SearchViewModel constructor.
        return new SearchViewModel(loggerProvider.get(), registryProvider.get(), searchServiceProvider.get(), appSettingsProvider.get());
    }
}
