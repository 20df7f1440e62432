/*
 * Holds named int ids for animations as public static fields. Most are literal constants. The four
 * floating_actions_menu fields are copied from the app's R.anim class in a static initializer, so
 * their values follow that generated class.
 */
package app.ui.fab;

public final class AnimationIds {
    /**
     * Fields set to a literal are compile-time constants, so javac copies their values into any
     * class that reads them. Changing one here needs those readers recompiled before the new value
     * takes effect.
     */
    public static final int abc_fade_in = 2130771972;
    public static final int abc_fade_out = 2130771973;
    public static final int abc_grow_fade_in_from_bottom = 2130771974;
    public static final int abc_popup_enter = 2130771975;
    public static final int abc_popup_exit = 2130771976;
    public static final int abc_shrink_fade_out_from_bottom = 2130771977;
    public static final int abc_slide_in_bottom = 2130771978;
    public static final int abc_slide_in_top = 2130771979;
    public static final int abc_slide_out_bottom = 2130771980;
    public static final int abc_slide_out_top = 2130771981;
    public static final int abc_tooltip_enter = 2130771982;
    public static final int abc_tooltip_exit = 2130771983;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
    public static final int design_bottom_sheet_slide_in = 2130771998;
    public static final int design_bottom_sheet_slide_out = 2130771999;
    public static final int design_snackbar_in = 2130772000;
    public static final int design_snackbar_out = 2130772001;
    /**
     * These four are blank finals assigned in the static block, so they are not constant
     * expressions. Reads go through this class at run time, and these fields cannot serve as
     * switch case labels or annotation values.
     */
    public static final int floating_actions_menu_hide;
    public static final int floating_actions_menu_item_hide;
    public static final int floating_actions_menu_item_show;
    public static final int floating_actions_menu_show;
    public static final int mtrl_bottom_sheet_slide_in = 2130772015;
    public static final int mtrl_bottom_sheet_slide_out = 2130772016;
    public static final int mtrl_card_lowers_interpolator = 2130772017;

    static {
        floating_actions_menu_hide = de.drasatia.lawdroid.at.R.anim.floating_actions_menu_hide;
        floating_actions_menu_item_hide = de.drasatia.lawdroid.at.R.anim.floating_actions_menu_item_hide;
        floating_actions_menu_item_show = de.drasatia.lawdroid.at.R.anim.floating_actions_menu_item_show;
        floating_actions_menu_show = de.drasatia.lawdroid.at.R.anim.floating_actions_menu_show;
    }
}
