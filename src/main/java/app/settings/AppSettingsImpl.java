/*
 * Reads app-wide settings from the context's default SharedPreferences, finding each preference
 * name through a string resource and falling back to a fixed default when nothing is stored. The
 * factory methods pass this same preferences object and context to new per-feature settings
 * objects, so they all read and write one store. Apart from stored values, it keeps an in-memory
 * pending-change flag and a listener list. setPendingChange stores the flag and then calls each
 * registered listener with it.
 */
package app.settings;

import de.drasatia.lawdroid.at.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.CountryCode;

/**
 * Default {@link AppSettings} implementation. Reads/writes shared preferences of the underlying {@link SharedPreferences}.
 */
public final class AppSettingsImpl implements AppSettings {

    public final Context context;

    public final SharedPreferences preferences;

    public final CountryCode countryCode;

    /**
     * Listeners are called in the order they were added; addListener skips one that is already
     * present, judged by equals.
     */
    public List<SettingsListener> listeners = new ArrayList<>();

    /**
     * Set once by the caller and returned unchanged by getBillingDeadline; it is never read from
     * preferences.
     */
    public final long startTime;

    /**
     * Lives only in memory and starts false, so it is lost when this object is recreated.
     */
    public boolean pendingChange;

    public AppSettingsImpl(Context context, CountryCode countryCode, long startTime)
    {
        this.context = context;
        this.countryCode = countryCode;
        this.startTime = startTime;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public SearchSettings createSearchSettings(String key)
    {
        return new SearchSettingsImpl(context, preferences, key);
    }

    @Override
    public ListSettings createListSettings(String key)
    {
        return new BaseListSettings(context, preferences, key);
    }

    @Override
    public ListSettings createHistorySettings()
    {
        // History lists use the fixed key history_list, which gives them their own preference
        // entries unless createListSettings is called with that same key.
        return new HistoryListSettings(context, preferences, "history_list");
    }

    @Override
    public BackupSettings createBackupSettings()
    {
        return new BackupSettingsImpl(context, preferences);
    }

    @Override
    public LawdroidPreferences createDownloadSettings()
    {
        return new LawdroidPreferences(context, preferences);
    }

    @Override
    public File getDefaultBackupDirectory()
    {
        // CountryCode.DE gets the Lawdroid folder and every other country code gets LawdroidAT,
        // both under external storage.
        return new File(Environment.getExternalStorageDirectory(), countryCode == CountryCode.DE ? "Lawdroid/Backups/" : "LawdroidAT/Backups/");
    }

    @Override
    public String getBackupDirectory()
    {
        // Returns null when no directory has been saved; getDefaultBackupDirectory is not used as
        // a fallback here.
        return preferences.getString(context.getString(R.string.pref_backup_default_backup_directory_android_10_key), null);
    }

    @Override
    public void setBackupDirectory(String backupDirectory)
    {
        // apply writes asynchronously, so reads through this preferences object see the new value
        // at once while the disk write happens later.
        preferences.edit()
                .putString(context.getString(R.string.pref_backup_default_backup_directory_android_10_key), backupDirectory)
                .apply();
    }

    @Override
    public boolean isAskBeforeDownload()
    {
        return preferences.getBoolean(context.getString(R.string.pref_download_ask_before_key), false);
    }

    @Override
    public boolean isShowDownloadSize()
    {
        return preferences.getBoolean(context.getString(R.string.pref_download_show_download_size_key), false);
    }

    @Override
    public boolean isHistoryEnabled()
    {
        return preferences.getBoolean(context.getString(R.string.pref_history_enable_key), true);
    }

    @Override
    public BrateVikFragmentConfiguration getBrateVikFragmentConfiguration()
    {
        return new BrateVikFragmentConfiguration(context, preferences);
    }

    @Override
    public int getHistoryMaxEntries()
    {
        // The value is stored as a string, so a non-numeric entry makes parseInt throw
        // NumberFormatException; when nothing is stored the result is 10.
        return Integer.parseInt(preferences.getString(context.getString(R.string.pref_history_max_entries_key), "10"));
    }

    @Override
    public boolean isBreakWords()
    {
        return preferences.getBoolean(context.getString(R.string.pref_norm_break_words_key), false);
    }

    @Override
    public boolean isShowTableBorders()
    {
        return preferences.getBoolean(context.getString(R.string.pref_norm_show_table_borders_key), false);
    }

    @Override
    public boolean isSerifFont()
    {
        return preferences.getBoolean(context.getString(R.string.pref_norm_font_serif_key), false);
    }

    @Override
    public boolean isKeepScreenOn()
    {
        return preferences.getBoolean(context.getString(R.string.pref_norm_keep_screen_on_key), true);
    }

    @Override
    public boolean isNightMode()
    {
        return preferences.getBoolean(context.getString(R.string.pref_night_mode_key), false);
    }

    @Override
    public int getTextZoom()
    {
        // Stored as a string like the history limit; when nothing is stored, the default "100" is
        // parsed to the int 100.
        return Integer.parseInt(preferences.getString(context.getString(R.string.pref_norm_text_zoom_key), "100"));
    }

    @Override
    public String getBackgroundColor()
    {
        return preferences.getString(context.getString(R.string.pref_norm_background_color_key), "#FFFFFF");
    }

    @Override
    public boolean isExtraNavigation()
    {
        return preferences.getBoolean(context.getString(R.string.pref_norm_list_extra_navigation_key), false);
    }

    @Override
    public long getBillingDeadline()
    {
        return startTime;
    }

    @Override
    public boolean isAnalyticsEnabled()
    {
        return preferences.getBoolean(context.getString(R.string.pref_fa_enable_key), false);
    }

    @Override
    public boolean isCrashlyticsEnabled()
    {
        return preferences.getBoolean(context.getString(R.string.pref_fa_crashlytics_enable_key), false);
    }

    @Override
    public NetworkPolicy getNetworkPolicy()
    {
        // The preference holds a numeric string. "1" maps to WIFI_ONLY and "2" to MOBILE_ONLY,
        // while "0", a missing value or any other number such as "7" maps to ALL. A non-numeric
        // string throws NumberFormatException before the switch.
        final int networkPolicyCode = Integer.parseInt(preferences.getString(context.getString(R.string.pref_download_networks_key), "0"));
        switch (networkPolicyCode)
        {
            case 0:
                return NetworkPolicy.ALL;
            case 1:
                return NetworkPolicy.WIFI_ONLY;
            case 2:
                return NetworkPolicy.MOBILE_ONLY;
            default:
                return NetworkPolicy.ALL;
        }
    }

    @Override
    public boolean isPendingChange()
    {
        return pendingChange;
    }

    @Override
    public void setPendingChange(boolean hasChanges)
    {
        // The flag is stored before notifying, so a listener that calls isPendingChange sees the
        // new value; listeners are called even when the value did not change.
        this.pendingChange = hasChanges;
        for (SettingsListener listener : listeners)
        {
            listener.onPendingChange(hasChanges);
        }
    }

    @Override
    public void addListener(SettingsListener listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(SettingsListener listener)
    {
        listeners.remove(listener);
    }
}
