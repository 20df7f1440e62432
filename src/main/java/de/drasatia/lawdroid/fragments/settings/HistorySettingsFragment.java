/*
 * Builds the history settings screen and passes its two settings straight to the HistoryDao that
 * onAttach takes from the app component. The enable checkbox switches history recording on or off.
 * The maximum-entries list sets the limit and shows it in its summary. The preferences are
 * inflated and looked up in onCreatePreferences, before onActivityCreated attaches the listeners.
 */
package de.drasatia.lawdroid.fragments.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;

import app.settings.data.BaseToolbarFragment;
import app.store.dao.HistoryDao;
import app.di.providers.LawdroidComponent;

/**
 * Preference fragment for history settings.
 */
public final class HistorySettingsFragment extends BaseToolbarFragment {

    private CheckBoxPreference historyEnablePreference;

    private ListPreference maxEntriesPreference;

    private HistoryDao historyRepository;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_history);

        this.historyEnablePreference = (CheckBoxPreference) findPreference(getString(R.string.pref_history_enable_key));
        this.maxEntriesPreference = (ListPreference) findPreference(getString(R.string.pref_history_max_entries_key));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        historyEnablePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                // The new value is compared by its string form, so only a value that prints as
                // "true" enables history. Anything else disables it.
                if(o.toString().equals("true")) {
                    historyRepository.setHistoryEnabled(true);
                } else {
                    historyRepository.setHistoryEnabled(false);
                }
                return true;
            }
        });

        // The summary is formatted once from the stored value here, and again from each new value
        // in the listener, because the preference is not yet updated when the listener runs.
        maxEntriesPreference.setSummary(String.format(this.getString(R.string.pref_history_max_entries_summary), this.maxEntriesPreference.getValue()));
        maxEntriesPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                // The list values must be numeric strings, since parseInt throws on anything else.
                int maxEntries = Integer.parseInt(o.toString());
                historyRepository.setMaxEntries(maxEntries);
                maxEntriesPreference.setSummary(String.format(getString(R.string.pref_history_max_entries_summary), o));
                return true;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        final LawdroidComponent lawdroidComponent = (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        this.historyRepository = lawdroidComponent.historyDaoProvider.get();
        super.onAttach(context);
    }
}
