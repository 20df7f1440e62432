/*
 * Holds one int identifier per inflatable layout name as public static final fields, used as a
 * constant table. The binding classes' inflate methods pass floating_actions_menu and
 * floating_actions_menu_item to ViewDataBinding.inflateInternal to pick the layout to build. All
 * but those two fields get their value at declaration. Those two are assigned in the static
 * initializer at the end of the class.
 */
package app.ui.fab;

public final class LayoutIds {
  /**
   * Because it is initialized with a literal at declaration, this field is a compile-time
   * constant, like every other literal-valued field here. The compiler copies its value into any
   * class that reads it.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0003;

  public static final int abc_action_bar_up_container = 0x7f0d0004;

  public static final int abc_action_menu_item_layout = 0x7f0d0005;

  public static final int abc_action_menu_layout = 0x7f0d0006;

  public static final int abc_action_mode_bar = 0x7f0d0007;

  public static final int abc_action_mode_close_item_material = 0x7f0d0008;

  public static final int abc_activity_chooser_view = 0x7f0d0009;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d000a;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d000b;

  public static final int abc_alert_dialog_material = 0x7f0d000c;

  public static final int abc_alert_dialog_title_material = 0x7f0d000d;

  public static final int abc_cascading_menu_item_layout = 0x7f0d000e;

  public static final int abc_dialog_title_material = 0x7f0d000f;

  public static final int abc_expanded_menu_layout = 0x7f0d0010;

  public static final int abc_list_menu_item_checkbox = 0x7f0d0011;

  public static final int abc_list_menu_item_icon = 0x7f0d0012;

  public static final int abc_list_menu_item_layout = 0x7f0d0013;

  public static final int abc_list_menu_item_radio = 0x7f0d0014;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0015;

  public static final int abc_popup_menu_item_layout = 0x7f0d0016;

  public static final int abc_screen_content_include = 0x7f0d0017;

  public static final int abc_screen_simple = 0x7f0d0018;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0019;

  public static final int abc_screen_toolbar = 0x7f0d001a;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d001b;

  public static final int abc_search_view = 0x7f0d001c;

  public static final int abc_select_dialog_material = 0x7f0d001d;

  public static final int abc_tooltip = 0x7f0d001e;

  public static final int custom_dialog = 0x7f0d0028;

  public static final int design_bottom_navigation_item = 0x7f0d002b;

  public static final int design_bottom_sheet_dialog = 0x7f0d002c;

  public static final int design_layout_snackbar = 0x7f0d002d;

  public static final int design_layout_snackbar_include = 0x7f0d002e;

  public static final int design_layout_tab_icon = 0x7f0d002f;

  public static final int design_layout_tab_text = 0x7f0d0030;

  public static final int design_menu_item_action_area = 0x7f0d0031;

  public static final int design_navigation_item = 0x7f0d0032;

  public static final int design_navigation_item_header = 0x7f0d0033;

  public static final int design_navigation_item_separator = 0x7f0d0034;

  public static final int design_navigation_item_subheader = 0x7f0d0035;

  public static final int design_navigation_menu = 0x7f0d0036;

  public static final int design_navigation_menu_item = 0x7f0d0037;

  public static final int design_text_input_end_icon = 0x7f0d0038;

  public static final int design_text_input_start_icon = 0x7f0d0039;

  /**
   * This field is declared blank final and assigned only in the static block. So, unlike the
   * literal-valued fields, it is not a compile-time constant. Callers read it at run time instead
   * of inlining it, and it cannot be used as a switch case label.
   */
  public static final int floating_actions_menu;

  /**
   * Like floating_actions_menu, this is a blank final set in the static block.
   * FloatingActionsMenuItemBinding.inflate reads it at run time.
   */
  public static final int floating_actions_menu_item;

  public static final int mtrl_alert_dialog = 0x7f0d0093;

  public static final int mtrl_alert_dialog_actions = 0x7f0d0094;

  public static final int mtrl_alert_dialog_title = 0x7f0d0095;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d0096;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0097;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0098;

  public static final int mtrl_calendar_day = 0x7f0d0099;

  public static final int mtrl_calendar_day_of_week = 0x7f0d009a;

  public static final int mtrl_calendar_days_of_week = 0x7f0d009b;

  public static final int mtrl_calendar_horizontal = 0x7f0d009c;

  public static final int mtrl_calendar_month = 0x7f0d009d;

  public static final int mtrl_calendar_month_labeled = 0x7f0d009e;

  public static final int mtrl_calendar_month_navigation = 0x7f0d009f;

  public static final int mtrl_calendar_months = 0x7f0d00a0;

  public static final int mtrl_calendar_vertical = 0x7f0d00a1;

  public static final int mtrl_calendar_year = 0x7f0d00a2;

  public static final int mtrl_layout_snackbar = 0x7f0d00a3;

  public static final int mtrl_layout_snackbar_include = 0x7f0d00a4;

  public static final int mtrl_picker_actions = 0x7f0d00a5;

  public static final int mtrl_picker_dialog = 0x7f0d00a6;

  public static final int mtrl_picker_fullscreen = 0x7f0d00a7;

  public static final int mtrl_picker_header_dialog = 0x7f0d00a8;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d00a9;

  public static final int mtrl_picker_header_selection_text = 0x7f0d00aa;

  public static final int mtrl_picker_header_title_text = 0x7f0d00ab;

  public static final int mtrl_picker_header_toggle = 0x7f0d00ac;

  public static final int mtrl_picker_text_input_date = 0x7f0d00ad;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d00ae;

  public static final int notification_action = 0x7f0d00b1;

  public static final int notification_action_tombstone = 0x7f0d00b2;

  public static final int notification_template_custom_big = 0x7f0d00b9;

  public static final int notification_template_icon_group = 0x7f0d00ba;

  public static final int notification_template_part_chronometer = 0x7f0d00be;

  public static final int notification_template_part_time = 0x7f0d00bf;

  public static final int select_dialog_item_material = 0x7f0d00d5;

  public static final int select_dialog_multichoice_material = 0x7f0d00d6;

  public static final int select_dialog_singlechoice_material = 0x7f0d00d7;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d00d8;

  public static final int test_action_chip = 0x7f0d00d9;

  public static final int test_design_checkbox = 0x7f0d00da;

  public static final int test_reflow_chipgroup = 0x7f0d00db;

  public static final int test_toolbar = 0x7f0d00dc;

  public static final int test_toolbar_custom_background = 0x7f0d00dd;

  public static final int test_toolbar_elevation = 0x7f0d00de;

  public static final int test_toolbar_surface = 0x7f0d00df;

  public static final int text_view_with_line_height_from_appearance = 0x7f0d00e0;

  public static final int text_view_with_line_height_from_layout = 0x7f0d00e1;

  public static final int text_view_with_line_height_from_style = 0x7f0d00e2;

  public static final int text_view_with_theme_line_height = 0x7f0d00e3;

  public static final int text_view_without_line_height = 0x7f0d00e4;

  static {
    // Java requires each blank final to be assigned exactly once here, or the class does not
    // compile. The block runs when LayoutIds is first initialized, so the values are set before
    // any inflate call can read them.
    floating_actions_menu = 0x7f0d003d;
    floating_actions_menu_item = 0x7f0d003e;
  }

}
