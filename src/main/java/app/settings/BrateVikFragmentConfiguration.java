package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import de.drasatia.lawdroid.at.R;

/**
 * Settings of the law view: the tab shown last, and whether opening a norm of a law that already
 * has a tab puts the norm into that tab instead of adding a new one.
 */
public final class BrateVikFragmentConfiguration {

    private final Context context;

    private final SharedPreferences preferences;

    public BrateVikFragmentConfiguration(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public int getBrateVikFragmentLastSelectedPosition() {
        // -1 when nothing has been stored yet; callers must handle this as "no tab".
        return preferences.getInt(context.getString(R.string.pref_law_view_last_selected_position_key), -1);
    }

    public void storeBrateVikFragmentLastSelectedPosition(int position) {
        // apply() writes to disk in the background, but the new value can be read back at once.
        preferences.edit().putInt(context.getString(R.string.pref_law_view_last_selected_position_key), position).apply();
    }

    public boolean getAddBrateVikItemExistingGarneNexUpdatesExistingItem() {
        // Defaults to true: a norm goes into its law's existing tab unless the user turned this
        // off.
        return preferences.getBoolean(context.getString(R.string.pref_law_view_update_existing_item_key), true);
    }
}
