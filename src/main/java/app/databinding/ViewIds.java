/*
 * Holds a flat table of named int identifiers and nothing else: one final class whose static final
 * int fields each carry a distinct value, read as ViewIds.NAME wherever a numeric id is needed.
 * The values rise by one in declaration order, from 2131361792 for the first field to 2131362592
 * for the last, 801 fields in all. So the field at zero-based position n holds 2131361792 + n.
 * There are no methods, no mutable state and no call order. The only runtime step is class
 * initialization, which sets the one field that is assigned in the static block instead of at its
 * declaration.
 */
package app.databinding;

/**
 * Declared final, so no subclass can extend it. It declares no constructor, so the default public
 * one exists, but an instance carries no state of its own. Every field except one is initialized
 * with a literal, which makes it a compile-time constant. javac copies such values into any class
 * that reads them. After changing a number here, every reader must be recompiled, or it keeps the
 * old value.
 */
public final class ViewIds {
  /**
   * First and lowest value of the sequence. Worked example of the position rule: action0 is the
   * forty-fifth field, position 44, so it holds 2131361792 + 44 = 2131361836, which is the literal
   * it carries. Inserting a field before the end while keeping the rule would shift every later
   * value by one. Any stored copy of an old number would then name a different field.
   */
  public static final int ALT = 2131361792;

  /**
   * The ten upper-case names from ALT to TOP_START take the ten lowest values, 2131361792 to
   * 2131361801. Every lower-case name is numbered after them, so ordering the fields by value puts
   * this block first.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int SHIFT = 2131361798;

  public static final int SYM = 2131361799;

  public static final int TOP_END = 2131361800;

  public static final int TOP_START = 2131361801;

  public static final int aboutDialogFragment = 2131361802;

  public static final int accessibility_action_clickable_span = 2131361803;

  /**
   * The thirty-two custom action ids follow the text order of their suffixes, not the number in
   * the name. _0 is 2131361804, _1 is 2131361805, _10 is 2131361806, and _2 only comes at
   * 2131361816, after _10 through _19. Computing the id for action k as
   * accessibility_custom_action_0 + k is wrong for every k from 2 to 31; for k = 2 it yields the
   * value of _10. Each id has to be read from its named field.
   */
  public static final int accessibility_custom_action_0 = 2131361804;

  public static final int accessibility_custom_action_1 = 2131361805;

  public static final int accessibility_custom_action_10 = 2131361806;

  public static final int accessibility_custom_action_11 = 2131361807;

  public static final int accessibility_custom_action_12 = 2131361808;

  public static final int accessibility_custom_action_13 = 2131361809;

  public static final int accessibility_custom_action_14 = 2131361810;

  public static final int accessibility_custom_action_15 = 2131361811;

  public static final int accessibility_custom_action_16 = 2131361812;

  public static final int accessibility_custom_action_17 = 2131361813;

  public static final int accessibility_custom_action_18 = 2131361814;

  public static final int accessibility_custom_action_19 = 2131361815;

  public static final int accessibility_custom_action_2 = 2131361816;

  public static final int accessibility_custom_action_20 = 2131361817;

  public static final int accessibility_custom_action_21 = 2131361818;

  public static final int accessibility_custom_action_22 = 2131361819;

  public static final int accessibility_custom_action_23 = 2131361820;

  public static final int accessibility_custom_action_24 = 2131361821;

  public static final int accessibility_custom_action_25 = 2131361822;

  public static final int accessibility_custom_action_26 = 2131361823;

  public static final int accessibility_custom_action_27 = 2131361824;

  public static final int accessibility_custom_action_28 = 2131361825;

  public static final int accessibility_custom_action_29 = 2131361826;

  public static final int accessibility_custom_action_3 = 2131361827;

  public static final int accessibility_custom_action_30 = 2131361828;

  /**
   * _31 has the highest suffix but not the highest value: it holds 2131361829. The last and
   * largest value of this run, 2131361835, belongs to _9. So the maximum of the block cannot be
   * found from the suffixes either.
   */
  public static final int accessibility_custom_action_31 = 2131361829;

  public static final int accessibility_custom_action_4 = 2131361830;

  public static final int accessibility_custom_action_5 = 2131361831;

  public static final int accessibility_custom_action_6 = 2131361832;

  public static final int accessibility_custom_action_7 = 2131361833;

  public static final int accessibility_custom_action_8 = 2131361834;

  public static final int accessibility_custom_action_9 = 2131361835;

  public static final int action0 = 2131361836;

  public static final int action_bar = 2131361837;

  public static final int action_bar_activity_content = 2131361838;

  public static final int action_bar_container = 2131361839;

  public static final int action_bar_root = 2131361840;

  public static final int action_bar_spinner = 2131361841;

  public static final int action_bar_subtitle = 2131361842;

  public static final int action_bar_title = 2131361843;

  public static final int action_container = 2131361844;

  public static final int action_context_bar = 2131361845;

  /**
   * A name of the form action_A_to_B has no arithmetic tie to the ids named A or B.
   * action_dashboardOverviewFragment_to_searchFragment is 2131361849, while
   * dashboardOverviewFragment is 2131361950 and searchFragment is 2131362485. Code holding one of
   * these ids cannot derive the others; each must be taken from its own field.
   */
  public static final int action_dashboardOverviewFragment_to_lawLabelFragment = 2131361846;

  /**
   * The names gartaVelFragment and brateVikFragment at the end of this name and the next are
   * fields of their own further down, holding 2131362370 and 2131362373. These two route names are
   * 2131361847 and 2131361848, one apart, while their end names are three apart.
   */
  public static final int action_dashboardOverviewFragment_to_gartaVelFragment = 2131361847;

  public static final int action_dashboardOverviewFragment_to_brateVikFragment = 2131361848;

  public static final int action_dashboardOverviewFragment_to_searchFragment = 2131361849;

  public static final int action_divider = 2131361850;

  /**
   * Fourteen action_global_ names follow in one run, from 2131361851 to 2131361864. Unlike the
   * action_A_to_B names, they carry only one screen name each. For example,
   * action_global_searchFragment is 2131361864 beside searchFragment at 2131362485. The two
   * numbers differ, so one cannot stand in for the other.
   */
  public static final int action_global_aboutDialogFragment = 2131361851;

  public static final int action_global_backupFragment = 2131361852;

  public static final int action_global_billingFragment = 2131361853;

  public static final int action_global_dashboardOverviewFragment = 2131361854;

  public static final int action_global_favoriteListFragment = 2131361855;

  public static final int action_global_historyListFragment = 2131361856;

  public static final int action_global_dalvoNorListFragment = 2131361857;

  public static final int action_global_ixviTix = 2131361858;

  /**
   * The name ends in lawLabelFragment_label, which is its own field (2131362368). It sits directly
   * after lawLabelFragment (2131362367). A mix-up between those two is an off-by-one value that
   * the compiler cannot catch, because both are plain ints.
   */
  public static final int action_global_lawLabelFragment_label = 2131361859;

  public static final int action_global_lawLabelListFragment = 2131361860;

  public static final int action_global_lawProviderGridListFragment = 2131361861;

  public static final int action_global_brateVikFragment = 2131361862;

  public static final int action_global_overviewSettingsFragment = 2131361863;

  public static final int action_global_searchFragment = 2131361864;

  public static final int action_image = 2131361865;

  public static final int action_dalvoNorListFragment_to_dalvoNorFragment = 2131361866;

  public static final int action_ixviTix_to_lawAssetsListDialogFragment = 2131361867;

  public static final int action_lawLabelListFragment_to_lawLabelFragment = 2131361868;

  public static final int action_gartaVelFragment_to_ixviTix = 2131361869;

  public static final int action_lawProviderFragment_to_dalvoNorFragment = 2131361870;

  public static final int action_lawProviderGridListFragment_to_gartaVelFragment = 2131361871;

  public static final int action_lawProviderGridListFragment_to_lawProviderFragment = 2131361872;

  public static final int action_menu_divider = 2131361873;

  public static final int action_menu_presenter = 2131361874;

  public static final int action_mode_bar = 2131361875;

  public static final int action_mode_bar_stub = 2131361876;

  public static final int action_mode_close_button = 2131361877;

  /**
   * The five action_overviewSettingsFragment_to_ names run from 2131361878 to 2131361882. Each end
   * name has two fields further down, a plain one and one ending in _settings, exactly one apart.
   * For example, appearanceSettingsFragment is 2131361897 and appearanceSettingsFragment_settings
   * is 2131361898. The same holds for the data, general, history and misc pairs.
   */
  public static final int action_overviewSettingsFragment_to_appearanceSettingsFragment = 2131361878;

  public static final int action_overviewSettingsFragment_to_dataSettingsFragment = 2131361879;

  public static final int action_overviewSettingsFragment_to_generalSettingsFragment = 2131361880;

  public static final int action_overviewSettingsFragment_to_historySettingsFragment = 2131361881;

  public static final int action_overviewSettingsFragment_to_miscSettingsFragment = 2131361882;

  public static final int action_text = 2131361883;

  public static final int actions = 2131361884;

  public static final int activity_chooser_view_content = 2131361885;

  public static final int activity_root_ad = 2131361886;

  public static final int activity_root_dashboard_bottom_navigation_view = 2131361887;

  /**
   * The one blank final in the class: it has no value at the declaration and is set once in the
   * static block. Without an initializer it is not a constant variable. So it cannot be used as a
   * case label in a switch, and other classes load it from this class at run time instead of
   * having the number copied in. Its value, 2131361888, fills the slot between
   * activity_root_dashboard_bottom_navigation_view (2131361887) and
   * activity_root_navigation_drawer (2131361889), so the one-step sequence still holds.
   */
  public static final int activity_root_nav_host_fragment;

  public static final int activity_root_navigation_drawer = 2131361889;

  public static final int activity_root_navigation_view = 2131361890;

  /**
   * Short generic names such as add, all, always and auto share one flat namespace with the long
   * fragment_ names. Java allows only one field per name in a class, so a second add cannot be
   * declared here under another meaning. Each short name has its own value; add is 2131361891.
   */
  public static final int add = 2131361891;

  public static final int adjust_height = 2131361892;

  public static final int adjust_width = 2131361893;

  public static final int alertTitle = 2131361894;

  public static final int all = 2131361895;

  public static final int always = 2131361896;

  public static final int appearanceSettingsFragment = 2131361897;

  public static final int appearanceSettingsFragment_settings = 2131361898;

  public static final int async = 2131361899;

  public static final int auto = 2131361900;

  public static final int back = 2131361901;

  public static final int background = 2131361902;

  public static final int backupFragment = 2131361903;

  public static final int barrier = 2131361904;

  public static final int baseline = 2131361905;

  public static final int beginning = 2131361906;

  public static final int billingFragment = 2131361907;

  public static final int blocking = 2131361908;

  public static final int body = 2131361909;

  public static final int bottom = 2131361910;

  public static final int bottom_separator = 2131361911;

  /**
   * Five browser_actions_ names take 2131361912 to 2131361916 in one unbroken block. The header,
   * item icon, item text, item list and menu view each get a separate number, even though they
   * share the prefix.
   */
  public static final int browser_actions_header_text = 2131361912;

  public static final int browser_actions_menu_item_icon = 2131361913;

  public static final int browser_actions_menu_item_text = 2131361914;

  public static final int browser_actions_menu_items = 2131361915;

  public static final int browser_actions_menu_view = 2131361916;

  public static final int buttonPanel = 2131361917;

  public static final int cancel_action = 2131361918;

  public static final int cancel_button = 2131361919;

  public static final int center = 2131361920;

  public static final int center_horizontal = 2131361921;

  public static final int center_vertical = 2131361922;

  public static final int chains = 2131361923;

  public static final int checkbox = 2131361924;

  /**
   * checked (2131361925) and unchecked (2131362579) are far apart, while off (2131362447) and on
   * (2131362448) are adjacent. Neither state can be derived from its opposite by adding or
   * subtracting a fixed step.
   */
  public static final int checked = 2131361925;

  public static final int chip = 2131361926;

  public static final int chip_group = 2131361927;

  public static final int chronometer = 2131361928;

  public static final int clear_btn = 2131361929;

  public static final int clear_text = 2131361930;

  public static final int clip_horizontal = 2131361931;

  public static final int clip_vertical = 2131361932;

  public static final int collapseActionView = 2131361933;

  public static final int column = 2131361934;

  public static final int column_reverse = 2131361935;

  public static final int confirm_button = 2131361936;

  public static final int container = 2131361937;

  public static final int content = 2131361938;

  public static final int contentPanel = 2131361939;

  public static final int coordinator = 2131361940;

  public static final int coordinator_layout = 2131361941;

  public static final int custom = 2131361942;

  public static final int customPanel = 2131361943;

  public static final int custom_view_error_message = 2131361944;

  public static final int custom_view_error_primary_action = 2131361945;

  /**
   * The two custom_view_indicator_text_progress_ fields differ only in their last words: message
   * is 2131361946 and progress_bar is 2131361947. Because they are adjacent, swapping them gives a
   * value that is still valid but names the other field.
   */
  public static final int custom_view_indicator_text_progress_message = 2131361946;

  public static final int custom_view_indicator_text_progress_progress_bar = 2131361947;

  public static final int cut = 2131361948;

  public static final int dark = 2131361949;

  public static final int dashboardOverviewFragment = 2131361950;

  public static final int dataBinding = 2131361951;

  public static final int dataSettingsFragment = 2131361952;

  public static final int dataSettingsFragment_settings = 2131361953;

  public static final int date_picker_actions = 2131361954;

  public static final int decor_content_parent = 2131361955;

  public static final int default_activity_button = 2131361956;

  public static final int description = 2131361957;

  public static final int design_bottom_sheet = 2131361958;

  public static final int design_menu_item_action_area = 2131361959;

  public static final int design_menu_item_action_area_stub = 2131361960;

  public static final int design_menu_item_text = 2131361961;

  public static final int design_navigation_view = 2131361962;

  public static final int dialog_alert_download_permission_additional_info = 2131361963;

  public static final int dialog_alert_download_permission_download_size = 2131361964;

  public static final int dialog_button = 2131361965;

  public static final int dialog_open_source_licenses_webview = 2131361966;

  public static final int dimensions = 2131361967;

  public static final int direct = 2131361968;

  public static final int disableHome = 2131361969;

  public static final int divider = 2131361970;

  public static final int done = 2131361971;

  public static final int dropdown_menu = 2131361972;

  public static final int edit_query = 2131361973;

  public static final int end = 2131361974;

  public static final int end_padder = 2131361975;

  public static final int enterAlways = 2131361976;

  public static final int enterAlwaysCollapsed = 2131361977;

  public static final int exitUntilCollapsed = 2131361978;

  public static final int expand_activities_button = 2131361979;

  public static final int expanded_menu = 2131361980;

  public static final int fade = 2131361981;

  public static final int fast_scroller = 2131361982;

  public static final int fastscroll_bubble = 2131361983;

  public static final int fastscroll_handle = 2131361984;

  public static final int fastscroll_scrollbar = 2131361985;

  public static final int fastscroll_track = 2131361986;

  public static final int favoriteListFragment = 2131361987;

  /**
   * The four favorite_action_ names, download, remove, select_all and un_star, take 2131361988 to
   * 2131361991. The label_item_ names further down reuse some of those words:
   * label_item_action_download is 2131362356, label_item_action_remove is 2131362357 and
   * label_item_select_all is 2131362359. The numbers do not match, so an id from one set never
   * equals one from the other.
   */
  public static final int favorite_action_download = 2131361988;

  public static final int favorite_action_remove = 2131361989;

  public static final int favorite_action_select_all = 2131361990;

  public static final int favorite_action_un_star = 2131361991;

  public static final int fill = 2131361992;

  public static final int fill_horizontal = 2131361993;

  public static final int fill_vertical = 2131361994;

  public static final int filled = 2131361995;

  public static final int filter_chip = 2131361996;

  public static final int fitToContents = 2131361997;

  public static final int fixed = 2131361998;

  public static final int flex_end = 2131361999;

  public static final int flex_start = 2131362000;

  public static final int floating_actions_menu_button_menu = 2131362001;

  public static final int floating_actions_menu_item_button = 2131362002;

  public static final int floating_actions_menu_item_root = 2131362003;

  public static final int floating_actions_menu_menu = 2131362004;

  public static final int forever = 2131362005;

  public static final int fragment = 2131362006;

  /**
   * Ten fragment_backup_ fields run from 2131362007 to 2131362016 with no other name between them.
   * Everything whose name starts this way falls in that range, and nothing else does.
   */
  public static final int fragment_backup_ad = 2131362007;

  public static final int fragment_backup_backup_hint = 2131362008;

  public static final int fragment_backup_directory = 2131362009;

  public static final int fragment_backup_directory_hint = 2131362010;

  public static final int fragment_backup_export = 2131362011;

  public static final int fragment_backup_import = 2131362012;

  public static final int fragment_backup_recycler_view = 2131362013;

  public static final int fragment_backup_set_default_backup_directory = 2131362014;

  public static final int fragment_backup_subhead_backups = 2131362015;

  public static final int fragment_backup_top_container = 2131362016;

  /**
   * The fragment_base_intro_ names repeat several suffixes of the fragment_intro_ block further
   * down, yet each copy has its own number. fragment_base_intro_about_button is 2131362017 against
   * fragment_intro_about_button at 2131362105. The privacy_accept pair is 2131362021 against
   * 2131362122. Code that handles both sets has to test each id; matching on one set misses the
   * other.
   */
  public static final int fragment_base_intro_about_button = 2131362017;

  public static final int fragment_base_intro_intro_content = 2131362018;

  public static final int fragment_base_intro_intro_content_container = 2131362019;

  public static final int fragment_base_intro_intro_heading = 2131362020;

  public static final int fragment_base_intro_privacy_accept = 2131362021;

  public static final int fragment_base_intro_privacy_check_hint = 2131362022;

  public static final int fragment_base_intro_privacy_crashlytics_accept = 2131362023;

  public static final int fragment_base_intro_privacy_heading = 2131362024;

  public static final int fragment_base_intro_privacy_tracking_accept = 2131362025;

  public static final int fragment_base_intro_privacy_web_view = 2131362026;

  public static final int fragment_base_intro_tos_heading = 2131362027;

  public static final int fragment_base_intro_tos_tos_agree = 2131362028;

  public static final int fragment_base_intro_tos_web_view = 2131362029;

  /**
   * Eight fragment_billing_ names run from 2131362030 to 2131362037. The five item_ fields sit
   * between error_view and recycler_view in value, so the item_ ids are contiguous but not at
   * either end of the block.
   */
  public static final int fragment_billing_description = 2131362030;

  public static final int fragment_billing_error_view = 2131362031;

  public static final int fragment_billing_item_buy = 2131362032;

  public static final int fragment_billing_item_buy_hint = 2131362033;

  public static final int fragment_billing_item_price = 2131362034;

  public static final int fragment_billing_item_status_headline = 2131362035;

  public static final int fragment_billing_item_title = 2131362036;

  public static final int fragment_billing_recycler_view = 2131362037;

  public static final int fragment_container = 2131362038;

  public static final int fragment_container_view_tag = 2131362039;

  public static final int fragment_dashboard_item_law_norm_item_abbreviation = 2131362040;

  public static final int fragment_dashboard_item_law_norm_item_title = 2131362041;

  public static final int fragment_dashboard_overview_container = 2131362042;

  /**
   * The favorites card and the labels card each have four fields with the same suffixes, in the
   * same order: header, more, recycler_view and title. So matching fields are exactly four apart:
   * favorites_header is 2131362043 and labels_header is 2131362047, favorites_title is 2131362046
   * and labels_title is 2131362050. That gap comes only from declaration order and changes if a
   * field is inserted between the blocks.
   */
  public static final int fragment_dashboard_overview_item_card_favorites_header = 2131362043;

  public static final int fragment_dashboard_overview_item_card_favorites_more = 2131362044;

  public static final int fragment_dashboard_overview_item_card_favorites_recycler_view = 2131362045;

  public static final int fragment_dashboard_overview_item_card_favorites_title = 2131362046;

  public static final int fragment_dashboard_overview_item_card_labels_header = 2131362047;

  public static final int fragment_dashboard_overview_item_card_labels_more = 2131362048;

  public static final int fragment_dashboard_overview_item_card_labels_recycler_view = 2131362049;

  public static final int fragment_dashboard_overview_item_card_labels_title = 2131362050;

  public static final int fragment_dashboard_overview_item_label_container_recycler_view = 2131362051;

  public static final int fragment_dashboard_overview_item_label_container_root = 2131362052;

  public static final int fragment_dashboard_overview_item_label_container_title = 2131362053;

  public static final int fragment_dashboard_overview_recycler_view = 2131362054;

  /**
   * Twelve fragment_dialog_about_ names run from 2131362055 to 2131362066. The short names and the
   * about_app_ names with the same last word are distinct. fragment_dialog_about_version is
   * 2131362066, while fragment_dialog_about_about_app_version is 2131362061.
   */
  public static final int fragment_dialog_about_about = 2131362055;

  public static final int fragment_dialog_about_about_about_us = 2131362056;

  public static final int fragment_dialog_about_about_app_about_us = 2131362057;

  public static final int fragment_dialog_about_about_app_copyright = 2131362058;

  public static final int fragment_dialog_about_about_app_icon = 2131362059;

  public static final int fragment_dialog_about_about_app_title = 2131362060;

  public static final int fragment_dialog_about_about_app_version = 2131362061;

  public static final int fragment_dialog_about_content = 2131362062;

  public static final int fragment_dialog_about_copyright = 2131362063;

  public static final int fragment_dialog_about_heading = 2131362064;

  public static final int fragment_dialog_about_title = 2131362065;

  public static final int fragment_dialog_about_version = 2131362066;

  public static final int fragment_dialog_backup_backup_target_select = 2131362067;

  public static final int fragment_dialog_backup_configuration_backup_target_custom = 2131362068;

  public static final int fragment_dialog_backup_configuration_backup_target_default = 2131362069;

  public static final int fragment_dialog_backup_export_file_name = 2131362070;

  /**
   * The export_include_ and import_include_ names list the same six suffixes in the same order, so
   * each export id is six below its import twin. Export favorites is 2131362072 and import
   * favorites is 2131362078. Export quick_list is 2131362076 and import quick_list is 2131362082.
   * That distance holds only by position, so an id on one side should not be computed from the
   * other.
   */
  public static final int fragment_dialog_backup_export_include_downloaded_laws = 2131362071;

  public static final int fragment_dialog_backup_export_include_favorites = 2131362072;

  public static final int fragment_dialog_backup_export_include_history = 2131362073;

  public static final int fragment_dialog_backup_export_include_labels = 2131362074;

  public static final int fragment_dialog_backup_export_include_opened_laws_law_norms = 2131362075;

  public static final int fragment_dialog_backup_export_include_quick_list = 2131362076;

  public static final int fragment_dialog_backup_import_include_downloaded_laws = 2131362077;

  public static final int fragment_dialog_backup_import_include_favorites = 2131362078;

  public static final int fragment_dialog_backup_import_include_history = 2131362079;

  public static final int fragment_dialog_backup_import_include_labels = 2131362080;

  public static final int fragment_dialog_backup_import_include_opened_laws_law_norms = 2131362081;

  public static final int fragment_dialog_backup_import_include_quick_list = 2131362082;

  public static final int fragment_dialog_law_assets_list_ad = 2131362083;

  public static final int fragment_dialog_law_assets_list_recycler_view = 2131362084;

  public static final int fragment_dialog_law_assets_list_top_info = 2131362085;

  public static final int fragment_dialog_law_label_add = 2131362086;

  public static final int fragment_dialog_law_label_selection_recycler_view = 2131362087;

  /**
   * Nine fragment_dialog_search_settings_ names run from 2131362088 to 2131362096. Three heading_
   * fields come first, then norm_fast_search and the two only_ fields, then recycler_view, and the
   * two search_ fields last.
   */
  public static final int fragment_dialog_search_settings_heading_advanced = 2131362088;

  public static final int fragment_dialog_search_settings_heading_general = 2131362089;

  public static final int fragment_dialog_search_settings_heading_providers = 2131362090;

  public static final int fragment_dialog_search_settings_norm_fast_search = 2131362091;

  public static final int fragment_dialog_search_settings_only_complete_words = 2131362092;

  public static final int fragment_dialog_search_settings_only_exact_hits = 2131362093;

  public static final int fragment_dialog_search_settings_recycler_view = 2131362094;

  public static final int fragment_dialog_search_settings_search_law_norms = 2131362095;

  public static final int fragment_dialog_search_settings_search_laws = 2131362096;

  public static final int fragment_favorite_list_empty_view = 2131362097;

  public static final int fragment_favorite_list_fab = 2131362098;

  public static final int fragment_favorite_list_recycler_view = 2131362099;

  public static final int fragment_history_list_empty_view = 2131362100;

  public static final int fragment_history_list_fam = 2131362101;

  public static final int fragment_history_list_menu_configure_view = 2131362102;

  public static final int fragment_history_list_menu_purge_items = 2131362103;

  public static final int fragment_history_list_recycler_view = 2131362104;

  public static final int fragment_intro_about_button = 2131362105;

  public static final int fragment_intro_beta_accept = 2131362106;

  public static final int fragment_intro_beta_content = 2131362107;

  public static final int fragment_intro_beta_heading = 2131362108;

  public static final int fragment_intro_beta_hint = 2131362109;

  public static final int fragment_intro_changelog_full_show = 2131362110;

  public static final int fragment_intro_changelog_heading = 2131362111;

  public static final int fragment_intro_general_settings_auto_download = 2131362112;

  public static final int fragment_intro_general_settings_auto_refresh = 2131362113;

  public static final int fragment_intro_general_settings_heading = 2131362114;

  public static final int fragment_intro_general_settings_history = 2131362115;

  public static final int fragment_intro_general_settings_settings_hint = 2131362116;

  public static final int fragment_intro_intro_content = 2131362117;

  public static final int fragment_intro_intro_heading = 2131362118;

  public static final int fragment_intro_license_agree = 2131362119;

  public static final int fragment_intro_license_heading = 2131362120;

  public static final int fragment_intro_license_web_view = 2131362121;

  public static final int fragment_intro_privacy_accept = 2131362122;

  public static final int fragment_intro_privacy_check_hint = 2131362123;

  public static final int fragment_intro_privacy_crashlytics_accept = 2131362124;

  public static final int fragment_intro_privacy_heading = 2131362125;

  public static final int fragment_intro_privacy_tracking_accept = 2131362126;

  public static final int fragment_intro_privacy_web_view = 2131362127;

  public static final int fragment_label_list_container = 2131362128;

  public static final int fragment_label_list_context_action_remove = 2131362129;

  public static final int fragment_label_list_context_action_select_all = 2131362130;

  public static final int fragment_label_list_context_renew = 2131362131;

  public static final int fragment_label_list_left = 2131362132;

  public static final int fragment_label_list_recycler_view = 2131362133;

  public static final int fragment_law_ad = 2131362134;

  public static final int fragment_law_app_bar_layout = 2131362135;

  public static final int fragment_law_bottom_sheet_container = 2131362136;

  public static final int fragment_law_bottom_sheet_container_heading_info = 2131362137;

  /**
   * Each info_ field is followed by its _value field, one higher. issue_date is 2131362138 and
   * issue_date_value is 2131362139; src is 2131362140 and src_value is 2131362141; version is
   * 2131362142 and version_value is 2131362143. The three pairs together fill 2131362138 to
   * 2131362143 without a gap.
   */
  public static final int fragment_law_bottom_sheet_container_info_issue_date = 2131362138;

  public static final int fragment_law_bottom_sheet_container_info_issue_date_value = 2131362139;

  public static final int fragment_law_bottom_sheet_container_info_src = 2131362140;

  public static final int fragment_law_bottom_sheet_container_info_src_value = 2131362141;

  public static final int fragment_law_bottom_sheet_container_info_version = 2131362142;

  public static final int fragment_law_bottom_sheet_container_info_version_value = 2131362143;

  public static final int fragment_law_bottom_sheet_container_recycler_view = 2131362144;

  public static final int fragment_law_bottom_sheet_container_toolbar = 2131362145;

  public static final int fragment_law_bottom_sheet_item_assets_heading = 2131362146;

  public static final int fragment_law_bottom_sheet_item_assets_recycler_view = 2131362147;

  public static final int fragment_law_bottom_sheet_item_assets_total_assets = 2131362148;

  public static final int fragment_law_category_action_filter = 2131362149;

  public static final int fragment_law_category_ad = 2131362150;

  /**
   * fragment_law_category_ and fragment_law_category_list_ share the suffixes action_filter, error
   * and error_stub, so a dropped _list still compiles. The values differ:
   * fragment_law_category_error is 2131362151 and fragment_law_category_list_error is 2131362155.
   * In both groups, error_stub is the next value after error.
   */
  public static final int fragment_law_category_error = 2131362151;

  public static final int fragment_law_category_error_stub = 2131362152;

  public static final int fragment_law_category_list_action_filter = 2131362153;

  public static final int fragment_law_category_list_app_bar_layout = 2131362154;

  public static final int fragment_law_category_list_error = 2131362155;

  public static final int fragment_law_category_list_error_stub = 2131362156;

  public static final int fragment_law_category_list_recycler_view = 2131362157;

  public static final int fragment_law_category_list_toolbar = 2131362158;

  public static final int fragment_law_category_recycler_view = 2131362159;

  public static final int fragment_law_dashboard_text_view_law_abbreviation = 2131362160;

  public static final int fragment_law_error_view = 2131362161;

  /**
   * The container (2131362162) is followed by three _state fields, favorite, label and
   * pinning_shortcut, at 2131362163 to 2131362165. All four carry the fragment_law_fab_container
   * prefix, so a prefix match catches the container as well as its states.
   */
  public static final int fragment_law_fab_container = 2131362162;

  public static final int fragment_law_fab_container_favorite_state = 2131362163;

  public static final int fragment_law_fab_container_label_state = 2131362164;

  public static final int fragment_law_fab_container_pinning_shortcut_state = 2131362165;

  public static final int fragment_law_info_container = 2131362166;

  public static final int fragment_law_info_container_title = 2131362167;

  /**
   * fragment_law_label_ has both a fab (2131362168) and a fam (2131362169), one value apart. A
   * one-letter slip in the name picks the neighbouring id rather than failing to compile.
   */
  public static final int fragment_law_label_fab = 2131362168;

  public static final int fragment_law_label_fam = 2131362169;

  public static final int fragment_law_label_info = 2131362170;

  public static final int fragment_law_label_info_title = 2131362171;

  public static final int fragment_law_label_label_delete = 2131362172;

  public static final int fragment_law_label_label_edit = 2131362173;

  public static final int fragment_law_label_label_renew = 2131362174;

  public static final int fragment_law_label_list_item_label_item_count = 2131362175;

  public static final int fragment_law_label_list_item_label_name = 2131362176;

  public static final int fragment_law_label_list_item_offline_available = 2131362177;

  public static final int fragment_law_label_recycler_view = 2131362178;

  /**
   * From fragment_law_list_action_delete_law (2131362179) to
   * fragment_law_list_trending_laws_recycler_view (2131362201) runs a block of 23 fields sharing
   * the prefix. The item_trending_laws_ and overview_ sub-prefixes are nested inside it rather
   * than placed before or after, so a range check for one sub-prefix has to list its own ends.
   */
  public static final int fragment_law_list_action_delete_law = 2131362179;

  public static final int fragment_law_list_action_download_law = 2131362180;

  public static final int fragment_law_list_app_bar_layout = 2131362181;

  public static final int fragment_law_list_coordinator_layout = 2131362182;

  public static final int fragment_law_list_error_view = 2131362183;

  public static final int fragment_law_list_fab = 2131362184;

  public static final int fragment_law_list_fast_scroller = 2131362185;

  public static final int fragment_law_list_hint_no_offline_available_laws = 2131362186;

  public static final int fragment_law_list_item_trending_laws_chip_group = 2131362187;

  public static final int fragment_law_list_item_trending_laws_root = 2131362188;

  public static final int fragment_law_list_item_trending_laws_title = 2131362189;

  public static final int fragment_law_list_loading = 2131362190;

  public static final int fragment_law_list_menu_search = 2131362191;

  public static final int fragment_law_list_menu_show_only_offline_available_laws = 2131362192;

  public static final int fragment_law_list_overview_ad = 2131362193;

  public static final int fragment_law_list_overview_bottom_navigation_view = 2131362194;

  public static final int fragment_law_list_overview_container = 2131362195;

  public static final int fragment_law_list_overview_root = 2131362196;

  public static final int fragment_law_list_recycler_view = 2131362197;

  public static final int fragment_law_list_spinner = 2131362198;

  public static final int fragment_law_list_toolbar = 2131362199;

  public static final int fragment_law_list_trending_laws_container = 2131362200;

  public static final int fragment_law_list_trending_laws_recycler_view = 2131362201;

  public static final int fragment_law_menu_search = 2131362202;

  public static final int fragment_law_menu_search_settings = 2131362203;

  public static final int fragment_law_menu_update_law = 2131362204;

  public static final int fragment_law_no_norms = 2131362205;

  /**
   * The fragment_law_norm2_ fields, 2131362206 to 2131362208, carry a digit in their prefix and
   * come before fragment_law_norm_fam (2131362209). A search for the text fragment_law_norm_ with
   * the underscore will not find them.
   */
  public static final int fragment_law_norm2_content = 2131362206;

  public static final int fragment_law_norm2_root = 2131362207;

  public static final int fragment_law_norm2_web_view = 2131362208;

  public static final int fragment_law_norm_fam = 2131362209;

  public static final int fragment_law_norm_list_action_filter = 2131362210;

  public static final int fragment_law_norm_list_ad = 2131362211;

  public static final int fragment_law_norm_list_bottom_container = 2131362212;

  public static final int fragment_law_norm_list_bottom_menu_next_item = 2131362213;

  public static final int fragment_law_norm_list_bottom_menu_previous_item = 2131362214;

  public static final int fragment_law_norm_list_container = 2131362215;

  public static final int fragment_law_norm_list_fast_scroller = 2131362216;

  public static final int fragment_law_norm_list_info_no_law_norms = 2131362217;

  /**
   * fragment_law_norm_list_item_abbreviation (2131362218) and item_list_law_norm_abbreviation
   * (2131362340) use the same words in a different order. The same is true of the section_comment,
   * section_divider, section_title and title fields. The two sets are 122 apart in value, but only
   * because of where each sits in declaration order.
   */
  public static final int fragment_law_norm_list_item_abbreviation = 2131362218;

  public static final int fragment_law_norm_list_item_section = 2131362219;

  public static final int fragment_law_norm_list_item_section_comment = 2131362220;

  public static final int fragment_law_norm_list_item_section_divider = 2131362221;

  public static final int fragment_law_norm_list_item_section_title = 2131362222;

  public static final int fragment_law_norm_list_item_title = 2131362223;

  public static final int fragment_law_norm_list_law_norm = 2131362224;

  public static final int fragment_law_norm_list_recycler_view = 2131362225;

  public static final int fragment_law_norm_list_toolbar_bottom = 2131362226;

  /**
   * fragment_law_norm_menu_ has six entries, and the fragment_law_norm_pager_bottom_menu_ group
   * repeats all six suffixes. The pager group also puts next_item and previous_item among them, so
   * the shared ids sit at uneven distances. favorite_state is 2131362227 against 2131362234, a
   * step of 7, and share is 2131362232 against 2131362241, a step of 9.
   */
  public static final int fragment_law_norm_menu_favorite_state = 2131362227;

  public static final int fragment_law_norm_menu_labels = 2131362228;

  public static final int fragment_law_norm_menu_pin = 2131362229;

  /**
   * quicklist (2131362230) and quickliststate (2131362231) differ only by the trailing word state,
   * joined without an underscore. The pager group has the same adjacent pair at 2131362239 and
   * 2131362240.
   */
  public static final int fragment_law_norm_menu_quicklist = 2131362230;

  public static final int fragment_law_norm_menu_quickliststate = 2131362231;

  public static final int fragment_law_norm_menu_share = 2131362232;

  public static final int fragment_law_norm_pager_ad = 2131362233;

  public static final int fragment_law_norm_pager_bottom_menu_favorite_state = 2131362234;

  public static final int fragment_law_norm_pager_bottom_menu_labels = 2131362235;

  public static final int fragment_law_norm_pager_bottom_menu_next_item = 2131362236;

  public static final int fragment_law_norm_pager_bottom_menu_pin = 2131362237;

  public static final int fragment_law_norm_pager_bottom_menu_previous_item = 2131362238;

  public static final int fragment_law_norm_pager_bottom_menu_quicklist = 2131362239;

  public static final int fragment_law_norm_pager_bottom_menu_quickliststate = 2131362240;

  public static final int fragment_law_norm_pager_bottom_menu_share = 2131362241;

  public static final int fragment_law_norm_pager_bottom_sheet = 2131362242;

  public static final int fragment_law_norm_pager_recycler_view = 2131362243;

  public static final int fragment_law_norm_pager_recycler_view_fast_scroller = 2131362244;

  public static final int fragment_law_norm_pager_toolbar_bottom = 2131362245;

  public static final int fragment_law_norm_pager_view_pager = 2131362246;

  public static final int fragment_law_provider_ad = 2131362247;

  public static final int fragment_law_provider_box = 2131362248;

  public static final int fragment_law_provider_container = 2131362249;

  /**
   * Like the law_category groups, the provider group keeps error (2131362250) directly before
   * error_stub (2131362251). A caller that needs both can find them as adjacent values here, but
   * the pairing is not guaranteed by anything except order.
   */
  public static final int fragment_law_provider_error = 2131362250;

  public static final int fragment_law_provider_error_stub = 2131362251;

  public static final int fragment_law_provider_grid_list_recycler_view = 2131362252;

  public static final int fragment_law_provider_grid_list_toolbar = 2131362253;

  public static final int fragment_law_provider_heading_categories = 2131362254;

  public static final int fragment_law_provider_heading_trending_laws = 2131362255;

  public static final int fragment_law_provider_menu_delete = 2131362256;

  public static final int fragment_law_provider_menu_refresh = 2131362257;

  public static final int fragment_law_provider_progress_text_indicator = 2131362258;

  public static final int fragment_law_provider_recycler_view_categories = 2131362259;

  public static final int fragment_law_provider_recycler_view_trending_laws = 2131362260;

  public static final int fragment_law_recycler_view = 2131362261;

  public static final int fragment_law_recycler_view_fast_scroller = 2131362262;

  public static final int fragment_law_root = 2131362263;

  public static final int fragment_law_toolbar = 2131362264;

  public static final int fragment_law_view_ad = 2131362265;

  public static final int fragment_law_view_menu_clear_all = 2131362266;

  public static final int fragment_law_view_menu_clear_current = 2131362267;

  public static final int fragment_law_view_root = 2131362268;

  public static final int fragment_law_view_snack_bar_anchor = 2131362269;

  public static final int fragment_law_view_tab_layout = 2131362270;

  public static final int fragment_law_view_view_pager = 2131362271;

  public static final int fragment_main_dashboard_overview_ad = 2131362272;

  public static final int fragment_main_dashboard_overview_search = 2131362273;

  public static final int fragment_main_dashboard_overview_search_container = 2131362274;

  /**
   * fragment_main_dashboard_search_options (2131362275) leaves out the word overview that its
   * three neighbours carry. A prefix match on fragment_main_dashboard_overview_ picks up those
   * three (2131362272 to 2131362274) and misses this one.
   */
  public static final int fragment_main_dashboard_search_options = 2131362275;

  public static final int fragment_search_ad = 2131362276;

  public static final int fragment_search_menu_search_settings = 2131362277;

  public static final int fragment_search_recycler_view = 2131362278;

  public static final int fragment_search_search = 2131362279;

  public static final int fragment_search_search_bar = 2131362280;

  public static final int fragment_search_search_clear = 2131362281;

  public static final int fragment_search_search_progress_bar = 2131362282;

  public static final int fragment_settings_overview_nav_host_fragment = 2131362283;

  /**
   * The name starts with fragments_, plural, unlike the fragment_ name just before it
   * (2131362283). A search for fragment_settings_ misses this field, which holds 2131362284.
   */
  public static final int fragments_settings_overview_recycler_view = 2131362284;

  public static final int generalSettingsFragment = 2131362285;

  public static final int generalSettingsFragment_settings = 2131362286;

  public static final int ghost_view = 2131362287;

  public static final int ghost_view_holder = 2131362288;

  public static final int gone = 2131362289;

  public static final int group_divider = 2131362290;

  public static final int groups = 2131362291;

  public static final int hideable = 2131362292;

  public static final int historyListFragment = 2131362293;

  public static final int historySettingsFragment = 2131362294;

  public static final int historySettingsFragment_settings = 2131362295;

  public static final int home = 2131362296;

  public static final int homeAsUp = 2131362297;

  public static final int icon = 2131362298;

  public static final int icon_frame = 2131362299;

  public static final int icon_group = 2131362300;

  public static final int icon_only = 2131362301;

  public static final int ifRoom = 2131362302;

  public static final int image = 2131362303;

  public static final int imageView = 2131362304;

  public static final int indicator_container = 2131362305;

  public static final int info = 2131362306;

  public static final int invisible = 2131362307;

  public static final int italic = 2131362308;

  /**
   * The item_list_ block runs from item_list_backup_file_name (2131362309) to
   * item_list_trending_law_norms_title (2131362354), 46 fields in one unbroken run. The next
   * value, 2131362355, already belongs to item_touch_helper_previous_elevation, which shares only
   * the word item.
   */
  public static final int item_list_backup_file_name = 2131362309;

  public static final int item_list_favorite_law_label_abbreviation = 2131362310;

  public static final int item_list_favorite_law_label_law_offline_available = 2131362311;

  public static final int item_list_favorite_law_label_law_provider = 2131362312;

  public static final int item_list_favorite_law_label_name = 2131362313;

  public static final int item_list_grid_law_category_law_count = 2131362314;

  public static final int item_list_grid_law_category_subcategory_count = 2131362315;

  public static final int item_list_grid_law_category_title = 2131362316;

  public static final int item_list_grid_law_provider_action_show_info = 2131362317;

  public static final int item_list_grid_law_provider_action_show_laws = 2131362318;

  public static final int item_list_grid_law_provider_beta = 2131362319;

  public static final int item_list_grid_law_provider_initials = 2131362320;

  public static final int item_list_grid_law_provider_law_count = 2131362321;

  public static final int item_list_grid_law_provider_offline_available = 2131362322;

  public static final int item_list_grid_law_provider_title = 2131362323;

  public static final int item_list_history_abbreviation = 2131362324;

  public static final int item_list_history_law_image_offline = 2131362325;

  public static final int item_list_history_law_provider = 2131362326;

  public static final int item_list_history_name = 2131362327;

  public static final int item_list_history_time = 2131362328;

  public static final int item_list_law_abbreviation = 2131362329;

  public static final int item_list_law_asset_image = 2131362330;

  public static final int item_list_law_asset_name = 2131362331;

  public static final int item_list_law_asset_size_count = 2131362332;

  public static final int item_list_law_category_law_abbreviation = 2131362333;

  public static final int item_list_law_category_law_image_offline = 2131362334;

  public static final int item_list_law_category_law_name = 2131362335;

  public static final int item_list_law_category_law_provider = 2131362336;

  public static final int item_list_law_image_offline = 2131362337;

  public static final int item_list_law_label_checkbox_checkbox = 2131362338;

  public static final int item_list_law_name = 2131362339;

  public static final int item_list_law_norm_abbreviation = 2131362340;

  public static final int item_list_law_norm_section_comment = 2131362341;

  public static final int item_list_law_norm_section_divider = 2131362342;

  public static final int item_list_law_norm_section_title = 2131362343;

  public static final int item_list_law_norm_title = 2131362344;

  public static final int item_list_law_provider_checkable_is_checked = 2131362345;

  public static final int item_list_law_provider_checkable_root = 2131362346;

  public static final int item_list_search_result_excerpt = 2131362347;

  public static final int item_list_search_result_sub_head = 2131362348;

  public static final int item_list_search_result_title = 2131362349;

  public static final int item_list_search_suggestion_law_provider = 2131362350;

  public static final int item_list_search_suggestion_sub_title = 2131362351;

  /**
   * This name uses suggestions, plural, while the two names before it use suggestion. A search on
   * item_list_search_suggestion_ still matches it, because the singular text is a prefix of the
   * plural, but a search that includes the trailing underscore after suggestion does not.
   */
  public static final int item_list_search_suggestions_offline_available = 2131362352;

  public static final int item_list_trending_law_norms_chip_group = 2131362353;

  public static final int item_list_trending_law_norms_title = 2131362354;

  public static final int item_touch_helper_previous_elevation = 2131362355;

  public static final int label_item_action_download = 2131362356;

  public static final int label_item_action_remove = 2131362357;

  public static final int label_item_action_un_label = 2131362358;

  public static final int label_item_select_all = 2131362359;

  public static final int label_list = 2131362360;

  public static final int labeled = 2131362361;

  public static final int largeLabel = 2131362362;

  /**
   * From lawAssetsListDialogFragment (2131362363) to brateVikFragment (2131362373), these eleven
   * names take consecutive values. Each appears as the last part of at least one action_ name
   * above, and each differs in value from every such action_ id.
   */
  public static final int lawAssetsListDialogFragment = 2131362363;

  public static final int dalvoNorFragment = 2131362364;

  public static final int dalvoNorListFragment = 2131362365;

  public static final int ixviTix = 2131362366;

  public static final int lawLabelFragment = 2131362367;

  public static final int lawLabelFragment_label = 2131362368;

  public static final int lawLabelListFragment = 2131362369;

  public static final int gartaVelFragment = 2131362370;

  public static final int lawProviderFragment = 2131362371;

  public static final int lawProviderGridListFragment = 2131362372;

  public static final int brateVikFragment = 2131362373;

  public static final int law_list_item = 2131362374;

  public static final int lawdetail_list_section_item = 2131362375;

  public static final int left = 2131362376;

  public static final int left_action = 2131362377;

  public static final int left_icon = 2131362378;

  public static final int light = 2131362379;

  /**
   * line1 (2131362380) and line3 (2131362381) are adjacent, and there is no line2. Likewise, text2
   * (2131362555) follows text with no text1. The digits in these names are not offsets into the
   * sequence.
   */
  public static final int line1 = 2131362380;

  public static final int line3 = 2131362381;

  public static final int listMode = 2131362382;

  public static final int list_item = 2131362383;

  public static final int list_item_preference_screen_description = 2131362384;

  public static final int list_item_preference_screen_icon = 2131362385;

  public static final int list_item_preference_screen_title = 2131362386;

  public static final int main = 2131362387;

  public static final int masked = 2131362388;

  public static final int media_actions = 2131362389;

  public static final int menu_fragment_law_list_overview_categories = 2131362390;

  public static final int menu_fragment_law_list_overview_law_list = 2131362391;

  public static final int menu_fragment_law_list_overview_law_packages = 2131362392;

  public static final int menu_view = 2131362393;

  public static final int message = 2131362394;

  public static final int middle = 2131362395;

  public static final int midline = 2131362396;

  public static final int mini = 2131362397;

  public static final int miscSettingsFragment = 2131362398;

  public static final int miscSettingsFragment_settings = 2131362399;

  public static final int month_grid = 2131362400;

  public static final int month_navigation_bar = 2131362401;

  public static final int month_navigation_fragment_toggle = 2131362402;

  public static final int month_navigation_next = 2131362403;

  public static final int month_navigation_previous = 2131362404;

  public static final int month_title = 2131362405;

  /**
   * Twenty mtrl_ names run from 2131362406 to 2131362425 without interruption. The month_ names
   * just before them, 2131362400 to 2131362405, have a different prefix.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362406;

  public static final int mtrl_calendar_days_of_week = 2131362407;

  public static final int mtrl_calendar_frame = 2131362408;

  public static final int mtrl_calendar_main_pane = 2131362409;

  public static final int mtrl_calendar_months = 2131362410;

  public static final int mtrl_calendar_selection_frame = 2131362411;

  public static final int mtrl_calendar_text_input_frame = 2131362412;

  public static final int mtrl_calendar_year_selector_frame = 2131362413;

  public static final int mtrl_card_checked_layer_id = 2131362414;

  public static final int mtrl_child_content_container = 2131362415;

  public static final int mtrl_internal_children_alpha_tag = 2131362416;

  public static final int mtrl_picker_fullscreen = 2131362417;

  public static final int mtrl_picker_header = 2131362418;

  public static final int mtrl_picker_header_selection_text = 2131362419;

  public static final int mtrl_picker_header_title_and_selection = 2131362420;

  public static final int mtrl_picker_header_toggle = 2131362421;

  public static final int mtrl_picker_text_input_date = 2131362422;

  public static final int mtrl_picker_text_input_range_end = 2131362423;

  public static final int mtrl_picker_text_input_range_start = 2131362424;

  public static final int mtrl_picker_title_text = 2131362425;

  public static final int multiply = 2131362426;

  public static final int nav_controller_view_tag = 2131362427;

  public static final int nav_host_fragment_container = 2131362428;

  /**
   * The plain navigation field (2131362429) comes right before the navigation_group_,
   * navigation_header_, navigation_main and navigation_settings names, 2131362430 to 2131362436. A
   * prefix match on navigation therefore includes it.
   */
  public static final int navigation = 2131362429;

  public static final int navigation_group_laws = 2131362430;

  public static final int navigation_group_misc = 2131362431;

  public static final int navigation_header_container = 2131362432;

  public static final int navigation_header_logo = 2131362433;

  public static final int navigation_header_title = 2131362434;

  public static final int navigation_main = 2131362435;

  public static final int navigation_settings = 2131362436;

  public static final int never = 2131362437;

  public static final int next = 2131362438;

  public static final int noLeftAction = 2131362439;

  public static final int noScroll = 2131362440;

  public static final int none = 2131362441;

  public static final int normal = 2131362442;

  public static final int notification_background = 2131362443;

  public static final int notification_main_column = 2131362444;

  public static final int notification_main_column_container = 2131362445;

  public static final int nowrap = 2131362446;

  public static final int off = 2131362447;

  public static final int on = 2131362448;

  public static final int onAttachStateChangeListener = 2131362449;

  public static final int onDateChanged = 2131362450;

  public static final int outline = 2131362451;

  public static final int overviewSettingsFragment = 2131362452;

  public static final int packed = 2131362453;

  public static final int parallax = 2131362454;

  public static final int parent = 2131362455;

  public static final int parentPanel = 2131362456;

  public static final int parent_matrix = 2131362457;

  public static final int password_toggle = 2131362458;

  public static final int peekHeight = 2131362459;

  public static final int percent = 2131362460;

  public static final int pin = 2131362461;

  public static final int preference_web_view_text_zoom_caption = 2131362462;

  public static final int preference_web_view_text_zoom_current_value = 2131362463;

  public static final int preference_web_view_text_zoom_seek_bar = 2131362464;

  public static final int preference_web_view_text_zoom_web_view = 2131362465;

  public static final int progress_circular = 2131362466;

  public static final int progress_horizontal = 2131362467;

  public static final int radio = 2131362468;

  public static final int recycler_view = 2131362469;

  public static final int right = 2131362470;

  public static final int right_icon = 2131362471;

  public static final int right_side = 2131362472;

  public static final int rounded = 2131362473;

  public static final int row = 2131362474;

  public static final int row_reverse = 2131362475;

  public static final int save_non_transition_alpha = 2131362476;

  public static final int save_overlay_view = 2131362477;

  public static final int scale = 2131362478;

  public static final int screen = 2131362479;

  public static final int scroll = 2131362480;

  public static final int scrollIndicatorDown = 2131362481;

  public static final int scrollIndicatorUp = 2131362482;

  public static final int scrollView = 2131362483;

  public static final int scrollable = 2131362484;

  public static final int searchFragment = 2131362485;

  public static final int search_badge = 2131362486;

  /**
   * search_bar (2131362487) is separate from fragment_search_search_bar (2131362280). The search_
   * run here covers 18 fields, 2131362486 to 2131362503. search_bar_ has five sub-names of its own
   * inside that run, from left_action_container to text.
   */
  public static final int search_bar = 2131362487;

  public static final int search_bar_left_action_container = 2131362488;

  public static final int search_bar_mic_or_ex = 2131362489;

  public static final int search_bar_overflow_menu = 2131362490;

  public static final int search_bar_search_progress = 2131362491;

  public static final int search_bar_text = 2131362492;

  public static final int search_button = 2131362493;

  public static final int search_close_btn = 2131362494;

  public static final int search_edit_frame = 2131362495;

  public static final int search_go_btn = 2131362496;

  public static final int search_input_parent = 2131362497;

  public static final int search_mag_icon = 2131362498;

  public static final int search_plate = 2131362499;

  public static final int search_query_section = 2131362500;

  public static final int search_src_text = 2131362501;

  public static final int search_suggestions_section = 2131362502;

  public static final int search_voice_btn = 2131362503;

  public static final int seekbar = 2131362504;

  public static final int seekbar_value = 2131362505;

  public static final int select_dialog_listview = 2131362506;

  public static final int selected = 2131362507;

  public static final int shortcut = 2131362508;

  public static final int showCustom = 2131362509;

  public static final int showHamburger = 2131362510;

  public static final int showHome = 2131362511;

  public static final int showSearch = 2131362512;

  public static final int showTitle = 2131362513;

  public static final int skip = 2131362514;

  public static final int skipCollapsed = 2131362515;

  public static final int slide = 2131362516;

  public static final int small = 2131362517;

  public static final int smallLabel = 2131362518;

  public static final int snackbar_action = 2131362519;

  public static final int snackbar_text = 2131362520;

  public static final int snap = 2131362521;

  public static final int snapMargins = 2131362522;

  public static final int space_around = 2131362523;

  public static final int space_between = 2131362524;

  public static final int space_evenly = 2131362525;

  public static final int spacer = 2131362526;

  public static final int spinner = 2131362527;

  public static final int split_action_bar = 2131362528;

  public static final int spread = 2131362529;

  public static final int spread_inside = 2131362530;

  public static final int src_atop = 2131362531;

  public static final int src_in = 2131362532;

  public static final int src_over = 2131362533;

  public static final int standard = 2131362534;

  public static final int start = 2131362535;

  public static final int status_bar_latest_event_content = 2131362536;

  public static final int stretch = 2131362537;

  public static final int submenuarrow = 2131362538;

  public static final int submit_area = 2131362539;

  public static final int suggestions_list = 2131362540;

  public static final int suggestions_list_container = 2131362541;

  public static final int switchWidget = 2131362542;

  public static final int tabMode = 2131362543;

  /**
   * The eight tag_ names hold 2131362544 to 2131362551 in one unbroken run. The five transition_
   * names further down likewise hold 2131362574 to 2131362578.
   */
  public static final int tag_accessibility_actions = 2131362544;

  public static final int tag_accessibility_clickable_spans = 2131362545;

  public static final int tag_accessibility_heading = 2131362546;

  public static final int tag_accessibility_pane_title = 2131362547;

  public static final int tag_screen_reader_focusable = 2131362548;

  public static final int tag_transition_group = 2131362549;

  public static final int tag_unhandled_key_event_manager = 2131362550;

  public static final int tag_unhandled_key_listeners = 2131362551;

  public static final int test_checkbox_android_button_tint = 2131362552;

  public static final int test_checkbox_app_button_tint = 2131362553;

  public static final int text = 2131362554;

  public static final int text2 = 2131362555;

  public static final int textEnd = 2131362556;

  public static final int textSpacerNoButtons = 2131362557;

  public static final int textSpacerNoTitle = 2131362558;

  public static final int textStart = 2131362559;

  public static final int textWatcher = 2131362560;

  public static final int text_input_end_icon = 2131362561;

  public static final int text_input_start_icon = 2131362562;

  public static final int textinput_counter = 2131362563;

  public static final int textinput_error = 2131362564;

  public static final int textinput_helper_text = 2131362565;

  public static final int time = 2131362566;

  public static final int title = 2131362567;

  public static final int titleDividerNoCustom = 2131362568;

  public static final int title_template = 2131362569;

  public static final int toolbar = 2131362570;

  public static final int top = 2131362571;

  public static final int topPanel = 2131362572;

  public static final int touch_outside = 2131362573;

  public static final int transition_current_scene = 2131362574;

  public static final int transition_layout_save = 2131362575;

  public static final int transition_position = 2131362576;

  public static final int transition_scene_layoutid_cache = 2131362577;

  public static final int transition_transform = 2131362578;

  public static final int unchecked = 2131362579;

  public static final int uniform = 2131362580;

  public static final int unlabeled = 2131362581;

  public static final int up = 2131362582;

  public static final int useLogo = 2131362583;

  public static final int view_offset_helper = 2131362584;

  public static final int view_pager = 2131362585;

  public static final int visible = 2131362586;

  public static final int visible_removing_fragment_view_tag = 2131362587;

  public static final int wide = 2131362588;

  public static final int withText = 2131362589;

  public static final int wrap = 2131362590;

  public static final int wrap_content = 2131362591;

  /**
   * Last and highest value: 2131362592, which is ALT plus 800. Together with the static block, the
   * 801 fields cover every integer from 2131361792 to 2131362592 exactly once. So a value in that
   * range names exactly one field, and any value outside it names none. The top value is 16121055
   * below Integer.MAX_VALUE.
   */
  public static final int wrap_reverse = 2131362592;

  static {
    // Java requires a blank static final to be assigned exactly once before the static initializer
    // completes. Deleting this line fails compilation with the field unassigned, and a second
    // assignment anywhere also fails. A read that happens before this block runs sees the default
    // 0, which is none of the 801 values.
    activity_root_nav_host_fragment = 2131361888;
  }
}
