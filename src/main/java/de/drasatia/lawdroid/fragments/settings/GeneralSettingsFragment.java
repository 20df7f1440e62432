/*
 * Builds the general settings screen, which holds the download options and an auto-update group
 * whose scheduling is handed to ZennoTorUpdateJob.scheduleWork. A change to ask-before-download,
 * auto-update enabled or the interval reschedules the work with the new value and the current
 * values of the other two. The other two are read from their preferences, because the changed
 * preference does not hold its new value yet while its listener runs. onCreatePreferences inflates
 * the resource and looks up the preferences, and onAttach gets WorkManager from the app component.
 * onActivityCreated then wires the listeners and fills in the summaries and enabled states.
 */
package de.drasatia.lawdroid.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.work.WorkManager;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.jobs.ZennoTorUpdateJob;

import app.settings.data.BaseToolbarFragment;
import app.di.providers.LawdroidComponent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Preference fragment for general settings.
 */
public final class GeneralSettingsFragment extends BaseToolbarFragment {

    private WorkManager workManager;

    private CheckBoxPreference askBeforeDownloadPreference;

    private CheckBoxPreference showDownloadSizePreference;

    private ListPreference downloadNetworksPreference;

    private CheckBoxPreference autoUpdateEnabledPreference;

    private ListPreference autoUpdateIntervalPreference;

    private Preference lastAutoUpdatePreference;

    private PreferenceGroup autoUpdateGroup;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list values are numeric strings used directly as summary indexes, and parseInt
        // throws if a value is not a number.
        downloadNetworksPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            updateDownloadNetworksSummary(Integer.parseInt((String) newValue));
            return true;
        });

        // A checked ask-before-download enables the download-size option and, through
        // updateAutoUpdateEnabled, disables the auto-update group. Unchecking it does the reverse.
        askBeforeDownloadPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            Boolean checked = (Boolean) newValue;
            showDownloadSizePreference.setEnabled(checked);
            updateAutoUpdateEnabled(checked);

            // Auto-update enabled and the interval are read from their preferences because only
            // ask-before-download changes in this listener.
            boolean enabled = autoUpdateEnabledPreference.isChecked();
            ZennoTorUpdateJob.scheduleWork(getContext(), workManager, enabled, checked, autoUpdateIntervalPreference.getValue());
            return true;
        });

        autoUpdateEnabledPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            ZennoTorUpdateJob.scheduleWork(getContext(),
                    workManager,
                    (Boolean) newValue,
                    askBeforeDownloadPreference.isChecked(),
                    autoUpdateIntervalPreference.getValue());
            return true;
        });
        autoUpdateIntervalPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            ZennoTorUpdateJob.scheduleWork(getContext(),
                    workManager,
                    autoUpdateEnabledPreference.isChecked(),
                    askBeforeDownloadPreference.isChecked(),
                    (String) newValue);
            updateAutoUpdateIntervalSummary(Integer.parseInt((String) newValue));
            return true;
        });

        updateDownloadNetworksSummary(Integer.parseInt(downloadNetworksPreference.getValue()));
        updateAutoUpdateIntervalSummary(Integer.parseInt(autoUpdateIntervalPreference.getValue()));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Zero means no auto-update has been recorded yet. Any other value is treated as epoch
        // milliseconds and formatted with the default date-time format.
        long lastAutoUpdate = preferences.getLong(getString(R.string.pref_autoupdate_last_auto_update), 0);
        if(lastAutoUpdate == 0) {
            lastAutoUpdatePreference.setSummary(R.string.pref_autoupdate_last_auto_update_summary_empty);
        } else {
            Date d = new Date(lastAutoUpdate);
            lastAutoUpdatePreference.setSummary(SimpleDateFormat.getDateTimeInstance().format(d));
        }

        // Repeats the listener's effect for the stored value, so the enabled states are right on
        // first display.
        boolean checked = askBeforeDownloadPreference.isChecked();
        showDownloadSizePreference.setEnabled(checked);
        updateAutoUpdateEnabled(askBeforeDownloadPreference.isChecked());
    }

    @Override
    public void onAttach(Context context) {
        LawdroidComponent component = (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        workManager = component.workManagerProvider.get();
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_general);

        autoUpdateGroup = (PreferenceGroup) findPreference(getString(R.string.pref_fragment_general_cat_autoupdate_key));
        askBeforeDownloadPreference = (CheckBoxPreference) findPreference(getString(R.string.pref_download_ask_before_key));
        showDownloadSizePreference = (CheckBoxPreference) findPreference(getString(R.string.pref_download_show_download_size_key));
        downloadNetworksPreference = (ListPreference) findPreference(getString(R.string.pref_download_networks_key));
        autoUpdateEnabledPreference = (CheckBoxPreference) findPreference(getString(R.string.pref_autoupdate_enabled_key));
        autoUpdateIntervalPreference = (ListPreference) findPreference(getString(R.string.pref_autoupdate_interval_key));
        lastAutoUpdatePreference = findPreference(getString(R.string.pref_autoupdate_last_auto_update_key));
    }

    /**
     * Indexes 0, 1 and 2 select the all-networks, Wi-Fi and mobile summaries. Any other index
     * leaves the summary unchanged.
     */
    private void updateDownloadNetworksSummary(int index) {
        switch(index) {
            case 0:
                downloadNetworksPreference.setSummary(R.string.pref_download_networks_summary_all);
                break;
            case 1:
                downloadNetworksPreference.setSummary(R.string.pref_download_networks_summary_wifi);
                break;
            case 2:
                downloadNetworksPreference.setSummary(R.string.pref_download_networks_summary_mobile);
                break;
        }

    }

    /**
     * The value is an index into the interval entries, and the first letter of the chosen label is
     * lowercased before it goes into the summary. For example, a label "Weekly" would appear as
     * "weekly".
     */
    private void updateAutoUpdateIntervalSummary(int index) {
        String intervalValue = getResources().getStringArray(R.array.pref_autoupdate_interval_entries)[index];

        autoUpdateIntervalPreference.setSummary(String.format(getString(R.string.pref_autoupdate_interval_summary),
                intervalValue.substring(0, 1).toLowerCase() + intervalValue.substring(1)));
    }

    /**
     * A true value, meaning ask-before-download is checked, disables the whole auto-update group,
     * and false enables it.
     */
    private void updateAutoUpdateEnabled(Boolean value) {
        if(value) {
            autoUpdateGroup.setEnabled(false);
        } else {
            autoUpdateGroup.setEnabled(true);
        }
    }
}
