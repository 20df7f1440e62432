package app.settings;

import java.io.File;

/**
 * Interface to access the app's shared preferences as well as some views/activities specific settings.
 */
public interface AppSettings {

	/**
	 * Create a new {@link SearchSettings} instance for a given key.
	 *
	 * @param key A key denoting the context in which the settings are used.
	 * @return A {@link SearchSettings} instance.
	 */
	SearchSettings createSearchSettings(String key);

	/**
	 * Create a new {@link ListSettings} instance for a given key.
	 *
	 * @param key A key denoting the context in which the settings are used.
	 * @return A {@link ListSettings} instance.
	 */
	ListSettings createListSettings(String key);

	/**
	 * Create a new {@link ListSettings} instance for the history.
	 *
	 * @return A {@link ListSettings} instance for the history.
	 */
	ListSettings createHistorySettings();

	/**
	 * Create a new {@link BackupSettings} instance.
	 *
	 * @return A {@link BackupSettings} instance.
	 */
	BackupSettings createBackupSettings();

	/**
	 * Create a new {@link LawdroidPreferences} instance.
	 *
	 * @return A {@link LawdroidPreferences} instance.
	 */
	LawdroidPreferences createDownloadSettings();

	/**
	 * Fixed location under external storage chosen by country; getBackupDirectory holds the user's
	 * choice and may be null.
	 */
	File getDefaultBackupDirectory();

	/**
	 * Returns null when no directory has been stored yet.
	 */
	String getBackupDirectory();

	void setBackupDirectory(String backupDirectory);

	boolean isSerifFont();

	boolean isBreakWords();

	boolean isShowTableBorders();

	boolean isKeepScreenOn();

	boolean isNightMode();

	/**
	 * Percentage value; 100 is the unscaled default.
	 */
	int getTextZoom();

	String getBackgroundColor();

	boolean isExtraNavigation();

	boolean isAskBeforeDownload();

	boolean isShowDownloadSize();

	BrateVikFragmentConfiguration getBrateVikFragmentConfiguration();

	/**
	 * Upper bound on kept history entries; defaults to 10.
	 */
	int getHistoryMaxEntries();

	boolean isHistoryEnabled();

	/**
	 * The fixed time (ms) passed in when the settings were built, after which no purchase is
	 * offered; not a stored preference.
	 */
	long getBillingDeadline();

	boolean isAnalyticsEnabled();

	boolean isCrashlyticsEnabled();

	/**
	 * Returns the network policy for downloads.
	 *
	 * @return The network policy for downloads.
	 */
	NetworkPolicy getNetworkPolicy();

	/**
	 * Download network restriction; ALL is also the fallback for unknown stored codes.
	 */
	public enum NetworkPolicy
	{
		ALL, WIFI_ONLY, MOBILE_ONLY
	}

	/**
	 * Returns whether some settings have been changed.
	 *
	 * @return Whether some settings have been changed.
	 */
	boolean isPendingChange();

	/**
	 * Set whether the settings have pending changes and notify the listeners.
	 *
	 * @param hasChanges Whether the settings have changes.
	 */
	void setPendingChange(boolean hasChanges);

	/**
	 * Adding the same listener twice registers it once.
	 */
	void addListener(SettingsListener listener);

	void removeListener(SettingsListener listener);

	/**
	 * Listener interface for notifying any listeners of pending changes in the app's settings.
	 */
	interface SettingsListener
	{
		void onPendingChange(boolean hasPendingChanges);
	}
}
