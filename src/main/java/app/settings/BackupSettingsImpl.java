/*
 * Only keeps the context and shared preferences passed in; no method here reads or writes a
 * setting.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Default {@link BackupSettings} implementation.
 */
public final class BackupSettingsImpl implements BackupSettings {

	public final Context context;

	public final SharedPreferences preferences;

	public BackupSettingsImpl(Context context, SharedPreferences preferences)
	{
		this.context = context;
		this.preferences = preferences;
	}
}
