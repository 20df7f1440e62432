/*
 * Behaves like BaseListSettings, except that when nothing is stored the sort key defaults to DATE
 * instead of ABBREVIATION_ALPHABETICAL.
 */
package app.settings;

import de.drasatia.lawdroid.at.R;
import android.content.Context;
import android.content.SharedPreferences;

public final class HistoryListSettings extends BaseListSettings {

	public HistoryListSettings(Context context, SharedPreferences preferences, String key)
	{
		super(context, preferences, key);
	}

	@Override
	public SortKey getSortKey()
	{
		return SortKey.fromCode(preferences.getString(context.getString(R.string.pref_law_norm_item_list_sort_by_key, key), SortKey.DATE.code));
	}
}
