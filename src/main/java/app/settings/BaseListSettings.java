/*
 * Stores the sort key, sort direction and grouping of one list in shared preferences. Each
 * preference name is made by formatting a string resource with the list's key, so every key gets
 * separate entries. Values are saved as enum codes and mapped back case-insensitively, and an
 * unknown stored code throws IllegalArgumentException.
 */
package app.settings;

import de.drasatia.lawdroid.at.R;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Default {@link ListSettings} implementation. Reads/writes shared preferences of the underlying {@link android.content.SharedPreferences}.
 */
public class BaseListSettings implements ListSettings {

	public final String key;
	public final Context context;
	public final SharedPreferences preferences;

	public BaseListSettings(Context context, SharedPreferences preferences, String key)
	{
		this.context = context;
		this.preferences = preferences;
		this.key = key;
	}

	public GroupBy getGroupBy()
	{
		final String value = preferences.getString(context.getString(R.string.pref_law_norm_item_list_group_by_key, key), GroupBy.NONE.code);

		for (GroupBy groupBy : GroupBy.values())
		{
			if (groupBy.code.equalsIgnoreCase(value))
			{
				return groupBy;
			}
		}
		// Reached only when a stored string matches no code; a missing preference never gets here,
		// because its default is a valid code.
		throw new IllegalArgumentException(String.format("No enum item found for code %s.", value));
	}

	@Override
	public SortKey getSortKey()
	{
		// SortKey.fromCode does the same case-insensitive lookup; HistoryListSettings overrides
		// this method only to change the default.
		return SortKey.fromCode(preferences.getString(context.getString(R.string.pref_law_norm_item_list_sort_by_key, key), SortKey.ABBREVIATION_ALPHABETICAL.code));
	}

	public SortDirection getSortDirection()
	{
		final String value = preferences.getString(context.getString(R.string.pref_law_norm_item_list_sort_direction_key, key), SortDirection.ASCENDING.code);

		for (SortDirection sortDirection : SortDirection.values())
		{
			if (sortDirection.code.equalsIgnoreCase(value))
			{
				return sortDirection;
			}
		}
		throw new IllegalArgumentException(String.format("No enum item found for code %s.", value));
	}

	public void setSortKey(SortKey key)
	{
		// this.key is needed here because the parameter named key shadows the field.
		preferences.edit().putString(context.getString(R.string.pref_law_norm_item_list_sort_by_key, this.key), key.code).apply();
	}

	public void setSortDirection(SortDirection sortDirection)
	{
		preferences.edit().putString(context.getString(R.string.pref_law_norm_item_list_sort_direction_key, key), sortDirection.code).apply();
	}

	public void setGroupBy(GroupBy groupBy)
	{
		preferences.edit().putString(context.getString(R.string.pref_law_norm_item_list_group_by_key, key), groupBy.code).apply();
	}
}
