/*
 * Holds int ids for array resources: a byte suffix list, preference arrays and SQL statement sets
 * for creating and upgrading the lawdroid and user_data stores, plus one set for rebuilding the
 * FTS index.
 */
package app.law.registry;

/**
 * Array resource ids.
 */
public final class ResourceIds {

	public static final int byte_suffixes = 2130903040;
	/**
	 * Preference arrays come as _entries and _values pairs per setting, except history max
	 * entries, which has only a values array.
	 */
	public static final int pref_autoupdate_interval_entries = 2130903041;
	public static final int pref_autoupdate_interval_values = 2130903042;
	public static final int pref_download_networks_entries = 2130903043;
	public static final int pref_download_networks_values = 2130903044;
	public static final int pref_history_max_entries_values = 2130903045;
	public static final int pref_norm_background_color_entries = 2130903046;
	public static final int pref_norm_background_color_values = 2130903047;
	/**
	 * The lawdroid statement sets cover create api 1 to 3 and upgrade api 2 to 4.
	 */
	public static final int sql_lawdroid_rebuild_fts_index = 2130903048;
	public static final int sql_lawdroid_statements_create_api_1 = 2130903049;
	public static final int sql_lawdroid_statements_create_api_2 = 2130903050;
	public static final int sql_lawdroid_statements_create_api_3 = 2130903051;
	public static final int sql_lawdroid_statements_upgrade_api_2 = 2130903052;
	public static final int sql_lawdroid_statements_upgrade_api_3 = 2130903053;
	public static final int sql_lawdroid_statements_upgrade_api_4 = 2130903054;
	/**
	 * The user_data statement sets cover create api 1 to 2 and upgrade api 2 to 6.
	 */
	public static final int sql_user_data_statements_create_api_1 = 2130903055;
	public static final int sql_user_data_statements_create_api_2 = 2130903056;
	public static final int sql_user_data_statements_upgrade_api_2 = 2130903057;
	public static final int sql_user_data_statements_upgrade_api_3 = 2130903058;
	public static final int sql_user_data_statements_upgrade_api_4 = 2130903059;
	public static final int sql_user_data_statements_upgrade_api_5 = 2130903060;
	public static final int sql_user_data_statements_upgrade_api_6 = 2130903061;
}
