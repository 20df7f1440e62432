package app.ui.search.settings;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.law.provider.LawProvider;
import app.law.registry.LawProviderRegistry;
import app.settings.AppSettings;
import app.settings.SearchSettings;
import app.settings.SearchSettingsImpl;

/**
 * State of the search settings dialog for one search mode (normal, inline or per law). Each
 * option is read from the mode's settings and written back as soon as it changes.
 */
public class SearchSettingsViewModel {

    /** False while no provider has its law list: the dialog then shows its hint instead. */
    public final ObservableBoolean enabled = new ObservableBoolean();
    public final ObservableBoolean searchLawsEnabled = new ObservableBoolean();
    public final ObservableBoolean searchLawNormsEnabled = new ObservableBoolean();
    public final ObservableBoolean searchWordEnabled = new ObservableBoolean();
    public final ObservableBoolean exactSearchEnabled = new ObservableBoolean();
    public final ObservableBoolean fastGarneNexSearchEnabled = new ObservableBoolean();

    /** The providers that can be searched, listed with a check each (checked = searched). */
    public final List<LawProvider> providers;

    /**
     * The cast requires createSearchSettings to return a SearchSettingsImpl; any other
     * implementation throws ClassCastException here.
     */
    private final SearchSettingsImpl settings;

    public SearchSettingsViewModel(AppSettings appSettings, LawProviderRegistry registry, SearchSettings.SearchMode mode) {
        settings = (SearchSettingsImpl) appSettings.createSearchSettings(mode.code);
        providers = registry.getEnabledProviderInfos();
        // With no enabled provider the option switches below still get their stored values, so
        // they show correctly once a law list arrives.
        enabled.set(!providers.isEmpty());
        bind(searchLawsEnabled, settings.isSearchLaws(), settings::setSearchLaws);
        bind(searchLawNormsEnabled, settings.isSearchLawNorms(), settings::setSearchLawNorms);
        bind(searchWordEnabled, settings.isWordSearch(), settings::setWordSearch);
        bind(exactSearchEnabled, settings.isExactSearch(), settings::setExactSearch);
        bind(fastGarneNexSearchEnabled, settings.isFastGarneNexSearch(), settings::setFastGarneNexSearch);
    }

    /**
     * A provider is searched unless its id is in the excluded set, so a provider never seen before
     * is searched by default.
     */
    public boolean isProviderSearched(String providerId) {
        return !settings.getExcludedLawProviders().contains(providerId);
    }

    public void setProviderSearched(String providerId, boolean searched) {
        // A copy is written: the set handed out by the preferences must not be changed in place.
        Set<String> excluded = new HashSet<>(settings.getExcludedLawProviders());
        // Removing an id that is not excluded, or adding one already there, leaves the set
        // unchanged, but it is still written back.
        if (searched) {
            excluded.remove(providerId);
        } else {
            excluded.add(providerId);
        }
        settings.setExcludedLawProviders(excluded);
    }

    /**
     * Lets the settings' boolean setters be passed as method references.
     */
    private interface Setter {
        void set(boolean value);
    }

    private static void bind(ObservableBoolean option, boolean value, Setter setter) {
        // The value is set before the callback is added, so loading the stored value does not
        // write it straight back.
        option.set(value);
        option.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback gets only the property id, so the new value is read from the option
                // itself.
                setter.set(option.get());
            }
        });
    }
}
