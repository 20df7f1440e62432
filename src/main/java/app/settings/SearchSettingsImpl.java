/*
 * Reads and writes the search options of one search context in shared preferences. Each preference
 * name is formed by formatting a string resource with the context key, so contexts don't share
 * values. When nothing is stored, exact and word search are off, fast GarneNex search, law search
 * and norm search are on, and no provider is excluded. Each setter writes with apply, so the value
 * reaches disk asynchronously.
 */
package app.settings;

import de.drasatia.lawdroid.at.R;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Default {@link SearchSettings} implementation. Reads shared preferences of the underlying {@link SharedPreferences}.
 */
public final class SearchSettingsImpl implements SearchSettings {

	public final SharedPreferences preferences;

	public final Context context;

	public final String key;

	public SearchSettingsImpl(Context context, SharedPreferences preferences, String key)
	{
		this.context = context;
		this.preferences = preferences;
		this.key = key;
	}

	public Set<String> getExcludedLawProviders()
	{
		// Android requires that the returned set not be modified; to change the exclusions, build
		// a new set and pass it to setExcludedLawProviders.
		return preferences.getStringSet(context.getString(R.string.pref_search_configuration_search_excluded_law_providers, key), new HashSet<>());
	}

	public boolean isExactSearch()
	{
		return preferences.getBoolean(context.getString(R.string.pref_search_configuration_search_exact_search_key, key), false);
	}

	public boolean isFastGarneNexSearch()
	{
		// Unlike exact and word search, this flag defaults to true.
		return preferences.getBoolean(context.getString(R.string.pref_search_configuration_search_fast_law_norm_search_key, key), true);
	}

	public boolean isWordSearch()
	{
		return preferences.getBoolean(context.getString(R.string.pref_search_configuration_search_word_search_key, key), false);
	}

	public boolean isSearchLaws()
	{
		return preferences.getBoolean(context.getString(R.string.pref_search_configuration_search_laws_key, key), true);
	}

	public boolean isSearchLawNorms()
	{
		return preferences.getBoolean(context.getString(R.string.pref_search_configuration_search_law_norms_key, key), true);
	}

	public void setExcludedLawProviders(Set<String> providerIds)
	{
		preferences.edit().putStringSet(context.getString(R.string.pref_search_configuration_search_excluded_law_providers, key), providerIds).apply();
	}

	public void setExactSearch(boolean exactSearch)
	{
		putBoolean(R.string.pref_search_configuration_search_exact_search_key, exactSearch);
	}

	public void setFastGarneNexSearch(boolean fastGarneNexSearch)
	{
		putBoolean(R.string.pref_search_configuration_search_fast_law_norm_search_key, fastGarneNexSearch);
	}

	public void setWordSearch(boolean wordSearch)
	{
		putBoolean(R.string.pref_search_configuration_search_word_search_key, wordSearch);
	}

	public void setSearchLaws(boolean searchLaws)
	{
		putBoolean(R.string.pref_search_configuration_search_laws_key, searchLaws);
	}

	public void setSearchLawNorms(boolean searchLawNorms)
	{
		putBoolean(R.string.pref_search_configuration_search_law_norms_key, searchLawNorms);
	}

	/**
	 * keyFormat is a string resource id, formatted with this context's key in the same way the
	 * getters build their preference names.
	 */
	private void putBoolean(int keyFormat, boolean value)
	{
		preferences.edit().putBoolean(context.getString(keyFormat, key), value).apply();
	}
}
