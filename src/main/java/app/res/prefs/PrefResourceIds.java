/*
 * Holds int constants, declared in strictly ascending and distinct value order and grouped by name
 * prefix, that other code reads by name to look up preference strings. Being static final
 * compile-time constants, their values are copied into each class that reads them, so changing a
 * value here takes effect there only once that class is recompiled.
 */
package app.res.prefs;

/**
 * Holds the string resource IDs of the preferences
 */
public final class PrefResourceIds {
    /**
     * The ads entries have keys only, unlike most groups below, which pair a key with a title and
     * usually a summary.
     */
    public static final int pref_ads_disabled_key = 2131886641;

    public static final int pref_ads_last_disable_time_key = 2131886642;

    /**
     * Unlike its neighbors, this name has no key, title or summary suffix, so use it as it stands.
     */
    public static final int pref_app_additional_settings = 2131886643;

    public static final int pref_app_version_key = 2131886644;

    public static final int pref_app_version_title = 2131886645;

    public static final int pref_autoupdate_enabled_key = 2131886646;

    public static final int pref_autoupdate_interval_key = 2131886647;

    public static final int pref_autoupdate_interval_summary = 2131886648;

    public static final int pref_autoupdate_interval_title = 2131886649;

    public static final int pref_autoupdate_last_auto_update_key = 2131886651;

    /**
     * The only summary in this group carries an extra suffix, and the group has no plain summary
     * constant.
     */
    public static final int pref_autoupdate_last_auto_update_summary_empty = 2131886652;

    public static final int pref_autoupdate_last_auto_update_title = 2131886653;

    public static final int pref_autoupdate_summary = 2131886654;

    public static final int pref_autoupdate_title = 2131886655;

    public static final int pref_backup_default_backup_directory_android_10_key = 2131886656;

    public static final int pref_data_delete_all_key = 2131886657;

    public static final int pref_data_delete_all_summary = 2131886658;

    public static final int pref_data_delete_all_title = 2131886659;

    public static final int pref_data_rebuild_index_key = 2131886660;

    public static final int pref_data_rebuild_index_summary = 2131886661;

    public static final int pref_data_rebuild_index_title = 2131886662;

    public static final int pref_data_update_all_key = 2131886664;

    public static final int pref_data_update_all_summary = 2131886665;

    public static final int pref_data_update_all_title = 2131886666;

    public static final int pref_download_ask_before_key = 2131886667;

    public static final int pref_download_ask_before_summary = 2131886668;

    public static final int pref_download_ask_before_title = 2131886669;

    public static final int pref_download_networks_key = 2131886670;

    /**
     * Three summary constants (all, mobile, wifi) share the single key and title of this group.
     */
    public static final int pref_download_networks_summary_all = 2131886671;

    public static final int pref_download_networks_summary_mobile = 2131886672;

    public static final int pref_download_networks_summary_wifi = 2131886673;

    public static final int pref_download_networks_title = 2131886674;

    public static final int pref_download_show_download_size_key = 2131886675;

    public static final int pref_download_show_download_size_summary = 2131886676;

    public static final int pref_download_show_download_size_title = 2131886677;

    public static final int pref_fa_crashlytics_enable_key = 2131886678;

    public static final int pref_fa_crashlytics_enable_summary = 2131886679;

    public static final int pref_fa_crashlytics_enable_title = 2131886680;

    public static final int pref_fa_delete_analytics_data_key = 2131886681;

    public static final int pref_fa_delete_analytics_data_summary = 2131886682;

    public static final int pref_fa_delete_analytics_data_title = 2131886683;

    public static final int pref_fa_delete_instance_id_key = 2131886684;

    public static final int pref_fa_delete_instance_id_summary = 2131886685;

    public static final int pref_fa_delete_instance_id_title = 2131886686;

    public static final int pref_fa_enable_key = 2131886687;

    public static final int pref_fa_enable_summary = 2131886688;

    public static final int pref_fa_enable_title = 2131886689;

    public static final int pref_fragment_appearance_cat_law_view_title = 2131886698;

    public static final int pref_fragment_appearance_cat_norm_list_title = 2131886699;

    public static final int pref_fragment_appearance_cat_norm_title = 2131886700;

    public static final int pref_fragment_appearance_title = 2131886701;

    public static final int pref_fragment_data_title = 2131886702;

    public static final int pref_fragment_general_cat_autoupdate_key = 2131886703;

    public static final int pref_fragment_general_cat_autoupdate_title = 2131886704;

    public static final int pref_fragment_general_cat_download_title = 2131886705;

    public static final int pref_fragment_general_title = 2131886706;

    public static final int pref_fragment_history_title = 2131886707;

    /**
     * This and the next key have no matching title or summary constants, unlike the settings
     * groups above.
     */
    public static final int pref_fragment_law_list_last_selected_law_provider_key = 2131886708;

    public static final int pref_fragment_law_list_show_only_offline_available_laws_key = 2131886709;

    public static final int pref_fragment_misc_summary = 2131886710;

    public static final int pref_fragment_misc_title = 2131886711;

    public static final int pref_history_enable_key = 2131886713;

    public static final int pref_history_enable_summary = 2131886714;

    public static final int pref_history_enable_title = 2131886715;

    public static final int pref_history_max_entries_key = 2131886720;

    public static final int pref_history_max_entries_summary = 2131886721;

    public static final int pref_history_max_entries_title = 2131886722;

    public static final int pref_law_list_delete_key = 2131886729;

    public static final int pref_law_list_delete_summary = 2131886730;

    public static final int pref_law_list_delete_title = 2131886731;

    /**
     * The group-by, sort-by and sort-direction entries are keys only, with no title or summary.
     */
    public static final int pref_law_norm_item_list_group_by_key = 2131886732;

    public static final int pref_law_norm_item_list_sort_by_key = 2131886733;

    public static final int pref_law_norm_item_list_sort_direction_key = 2131886734;

    public static final int pref_law_view_delete_key = 2131886737;

    public static final int pref_law_view_delete_summary = 2131886738;

    public static final int pref_law_view_delete_title = 2131886739;

    public static final int pref_law_view_fragment_last_selected_position_key = 2131886740;

    public static final int pref_law_view_incorporate_existing_key = 2131886741;

    public static final int pref_law_view_incorporate_existing_summary = 2131886742;

    public static final int pref_law_view_incorporate_existing_title = 2131886743;

    public static final int pref_night_mode_key = 2131886745;

    public static final int pref_night_mode_summary = 2131886746;

    public static final int pref_night_mode_title = 2131886747;

    public static final int pref_norm_background_color_key = 2131886748;

    public static final int pref_norm_background_color_summary = 2131886749;

    public static final int pref_norm_background_color_title = 2131886750;

    public static final int pref_norm_break_words_key = 2131886751;

    public static final int pref_norm_break_words_summary = 2131886752;

    public static final int pref_norm_break_words_title = 2131886753;

    /**
     * This entry has a key and a title but no summary, unlike the other norm entries around it.
     */
    public static final int pref_norm_font_serif_key = 2131886754;

    public static final int pref_norm_font_serif_title = 2131886755;

    public static final int pref_norm_keep_screen_on_key = 2131886756;

    public static final int pref_norm_keep_screen_on_summary = 2131886757;

    public static final int pref_norm_keep_screen_on_title = 2131886758;

    public static final int pref_norm_list_extra_navigation_key = 2131886759;

    public static final int pref_norm_list_extra_navigation_summary = 2131886760;

    public static final int pref_norm_list_extra_navigation_title = 2131886761;

    public static final int pref_norm_show_table_borders_key = 2131886762;

    public static final int pref_norm_show_table_borders_summary = 2131886763;

    public static final int pref_norm_show_table_borders_title = 2131886764;

    public static final int pref_norm_text_zoom_key = 2131886765;

    public static final int pref_norm_text_zoom_summary = 2131886766;

    public static final int pref_norm_text_zoom_title = 2131886767;

    public static final int pref_open_source_licenses_key = 2131886768;

    public static final int pref_open_source_licenses_summary = 2131886769;

    public static final int pref_open_source_licenses_title = 2131886770;

    public static final int pref_search_configuration_search_exact_search_key = 2131886771;

    /**
     * Unlike the other search configuration entries, this name lacks the key suffix, so refer to
     * it exactly as written.
     */
    public static final int pref_search_configuration_search_excluded_law_providers = 2131886772;

    public static final int pref_search_configuration_search_fast_law_norm_search_key = 2131886773;

    public static final int pref_search_configuration_search_law_norms_key = 2131886774;

    public static final int pref_search_configuration_search_laws_key = 2131886775;

    public static final int pref_search_configuration_search_word_search_key = 2131886776;
}
