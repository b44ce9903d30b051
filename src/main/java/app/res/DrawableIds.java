/*
 * Holds a flat table of named integer identifiers for drawable resources, one public static int
 * per drawable, which other code reads by field name whenever it needs to refer to that drawable.
 * The class has no methods and shares only these static fields, so reading them needs no instance
 * and no call order beyond class initialization, which assigns every value. Because the fields are
 * not final, their values are not compile-time constants: each reading site loads the current
 * value at runtime, and any code can reassign one. Down the file the values strictly increase
 * while the names run in alphabetical order, so no two names share an identifier.
 */
package app.res;

/** Drawable resource identifiers. */
public abstract class DrawableIds {
    /**
     * From here through abc_vector_test the fields form one unbroken run, each value exactly one
     * more than the line above, from 2131230816 to 2131230894, which gives 79 consecutive
     * identifiers.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230816;
    public static int abc_action_bar_item_background_material = 2131230817;
    public static int abc_btn_borderless_material = 2131230818;
    public static int abc_btn_check_material = 2131230819;
    public static int abc_btn_check_material_anim = 2131230820;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230821;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230822;
    public static int abc_btn_colored_material = 2131230823;
    public static int abc_btn_default_mtrl_shape = 2131230824;
    public static int abc_btn_radio_material = 2131230825;
    public static int abc_btn_radio_material_anim = 2131230826;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230827;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230828;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230829;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230830;
    public static int abc_cab_background_internal_bg = 2131230831;
    public static int abc_cab_background_top_material = 2131230832;
    public static int abc_cab_background_top_mtrl_alpha = 2131230833;
    public static int abc_control_background_material = 2131230834;
    public static int abc_dialog_material_background = 2131230835;
    public static int abc_edit_text_material = 2131230836;
    public static int abc_ic_ab_back_material = 2131230837;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230838;
    public static int abc_ic_clear_material = 2131230839;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230840;
    public static int abc_ic_go_search_api_material = 2131230841;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230842;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230843;
    public static int abc_ic_menu_overflow_material = 2131230844;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230845;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230846;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230847;
    public static int abc_ic_search_api_material = 2131230848;
    public static int abc_ic_voice_search_api_material = 2131230849;
    public static int abc_item_background_holo_dark = 2131230850;
    public static int abc_item_background_holo_light = 2131230851;
    public static int abc_list_divider_material = 2131230852;
    public static int abc_list_divider_mtrl_alpha = 2131230853;
    public static int abc_list_focused_holo = 2131230854;
    public static int abc_list_longpressed_holo = 2131230855;
    public static int abc_list_pressed_holo_dark = 2131230856;
    public static int abc_list_pressed_holo_light = 2131230857;
    public static int abc_list_selector_background_transition_holo_dark = 2131230858;
    public static int abc_list_selector_background_transition_holo_light = 2131230859;
    public static int abc_list_selector_disabled_holo_dark = 2131230860;
    public static int abc_list_selector_disabled_holo_light = 2131230861;
    public static int abc_list_selector_holo_dark = 2131230862;
    public static int abc_list_selector_holo_light = 2131230863;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230864;
    public static int abc_popup_background_mtrl_mult = 2131230865;
    public static int abc_ratingbar_indicator_material = 2131230866;
    public static int abc_ratingbar_material = 2131230867;
    public static int abc_ratingbar_small_material = 2131230868;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230869;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230870;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230871;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230872;
    public static int abc_scrubber_track_mtrl_alpha = 2131230873;
    public static int abc_seekbar_thumb_material = 2131230874;
    public static int abc_seekbar_tick_mark_material = 2131230875;
    public static int abc_seekbar_track_material = 2131230876;
    public static int abc_spinner_mtrl_am_alpha = 2131230877;
    public static int abc_spinner_textfield_background_material = 2131230878;
    public static int abc_star_black_48dp = 2131230879;
    public static int abc_star_half_black_48dp = 2131230880;
    public static int abc_switch_thumb_material = 2131230881;
    public static int abc_switch_track_mtrl_alpha = 2131230882;
    public static int abc_tab_indicator_material = 2131230883;
    public static int abc_tab_indicator_mtrl_alpha = 2131230884;
    public static int abc_text_cursor_material = 2131230885;
    public static int abc_text_select_handle_left_mtrl = 2131230886;
    public static int abc_text_select_handle_middle_mtrl = 2131230887;
    public static int abc_text_select_handle_right_mtrl = 2131230888;
    public static int abc_textfield_activated_mtrl_alpha = 2131230889;
    public static int abc_textfield_default_mtrl_alpha = 2131230890;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230891;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230892;
    public static int abc_textfield_search_material = 2131230893;
    public static int abc_vector_test = 2131230894;
    /**
     * The sequence jumps here: 2131231037 minus 2131230894 is 143, so the values strictly between
     * those two are not named by any field in this class, and a lookup by value in that span finds
     * nothing here.
     */
    public static int avd_hide_password = 2131231037;
    public static int avd_show_password = 2131231038;
    /**
     * The eight btn_ entries run without a gap from 2131231162 to 2131231169, holding each static
     * checkbox or radio state and each transition between states under its own identifier.
     */
    public static int btn_checkbox_checked_mtrl = 2131231162;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231163;
    public static int btn_checkbox_unchecked_mtrl = 2131231164;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231165;
    public static int btn_radio_off_mtrl = 2131231166;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231167;
    public static int btn_radio_on_mtrl = 2131231168;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231169;
    public static int design_fab_background = 2131231219;
    public static int design_ic_visibility = 2131231220;
    public static int design_ic_visibility_off = 2131231221;
    public static int design_password_eye = 2131231222;
    public static int design_snackbar_background = 2131231223;
    /**
     * From here the ic_ entries come in small runs broken by gaps. For example,
     * ic_arrow_back_black_24 is 2131231252 and ic_call_answer is 2131231283, a step of 31, so
     * neighbouring names do not imply neighbouring values.
     */
    public static int ic_arrow_back_black_24 = 2131231252;
    /**
     * The six call entries run from 2131231283 to 2131231288 in pairs, with each base name
     * followed by its _low variant exactly one value higher.
     */
    public static int ic_call_answer = 2131231283;
    public static int ic_call_answer_low = 2131231284;
    public static int ic_call_answer_video = 2131231285;
    public static int ic_call_answer_video_low = 2131231286;
    public static int ic_call_decline = 2131231287;
    public static int ic_call_decline_low = 2131231288;
    public static int ic_clear_black_24 = 2131231309;
    /**
     * ic_clock_black_24dp is two past ic_clear_black_24, so 2131231310 is left unnamed between
     * them.
     */
    public static int ic_clock_black_24dp = 2131231311;
    public static int ic_keyboard_black_24dp = 2131231414;
    public static int ic_m3_chip_check = 2131231424;
    public static int ic_m3_chip_checked_circle = 2131231425;
    public static int ic_m3_chip_close = 2131231426;
    public static int ic_mtrl_checked_circle = 2131231437;
    public static int ic_mtrl_chip_checked_black = 2131231438;
    public static int ic_mtrl_chip_checked_circle = 2131231439;
    public static int ic_mtrl_chip_close_circle = 2131231440;
    public static int ic_search_black_24 = 2131231490;
    public static int indeterminate_static = 2131231583;
    /**
     * The m3_ and material_ entries share one run of 21 consecutive values, 2131231603 through
     * 2131231623, even though the prefix changes at material_cursor_drawable.
     */
    public static int m3_avd_hide_password = 2131231603;
    public static int m3_avd_show_password = 2131231604;
    public static int m3_bottom_sheet_drag_handle = 2131231605;
    public static int m3_password_eye = 2131231606;
    public static int m3_popupmenu_background_overlay = 2131231607;
    public static int m3_radiobutton_ripple = 2131231608;
    public static int m3_selection_control_ripple = 2131231609;
    public static int m3_tabs_background = 2131231610;
    public static int m3_tabs_line_indicator = 2131231611;
    public static int m3_tabs_rounded_line_indicator = 2131231612;
    public static int m3_tabs_transparent_background = 2131231613;
    public static int material_cursor_drawable = 2131231614;
    public static int material_ic_calendar_black_24dp = 2131231615;
    public static int material_ic_clear_black_24dp = 2131231616;
    public static int material_ic_edit_black_24dp = 2131231617;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231618;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231619;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231620;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231621;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231622;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231623;
    /**
     * The mtrl_ entries form the longest contiguous block after the first, 37 values from
     * 2131231779 to 2131231815. Each paired state is its own field, so direction matters:
     * mtrl_switch_thumb_checked_unchecked is 2131231806 and mtrl_switch_thumb_unchecked_checked is
     * 2131231811, five apart.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231779;
    public static int mtrl_checkbox_button = 2131231780;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231781;
    public static int mtrl_checkbox_button_icon = 2131231782;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231783;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231784;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231785;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231786;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231787;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231788;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231789;
    public static int mtrl_dialog_background = 2131231790;
    public static int mtrl_dropdown_arrow = 2131231791;
    public static int mtrl_ic_arrow_drop_down = 2131231792;
    public static int mtrl_ic_arrow_drop_up = 2131231793;
    public static int mtrl_ic_cancel = 2131231794;
    public static int mtrl_ic_check_mark = 2131231795;
    public static int mtrl_ic_checkbox_checked = 2131231796;
    public static int mtrl_ic_checkbox_unchecked = 2131231797;
    public static int mtrl_ic_error = 2131231798;
    public static int mtrl_ic_indeterminate = 2131231799;
    public static int mtrl_navigation_bar_item_background = 2131231800;
    public static int mtrl_popupmenu_background = 2131231801;
    public static int mtrl_popupmenu_background_overlay = 2131231802;
    public static int mtrl_switch_thumb = 2131231803;
    public static int mtrl_switch_thumb_checked = 2131231804;
    public static int mtrl_switch_thumb_checked_pressed = 2131231805;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231806;
    public static int mtrl_switch_thumb_pressed = 2131231807;
    public static int mtrl_switch_thumb_pressed_checked = 2131231808;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231809;
    public static int mtrl_switch_thumb_unchecked = 2131231810;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231811;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231812;
    public static int mtrl_switch_track = 2131231813;
    public static int mtrl_switch_track_decoration = 2131231814;
    public static int mtrl_tabs_default_indicator = 2131231815;
    /**
     * navigation_empty_icon at 2131231818 sits three past mtrl_tabs_default_indicator, which
     * leaves 2131231816 and 2131231817 unnamed.
     */
    public static int navigation_empty_icon = 2131231818;
    /**
     * The notification_ and notify_ entries run without a gap from 2131231820 to 2131231832,
     * thirteen values in all.
     */
    public static int notification_action_background = 2131231820;
    public static int notification_bg = 2131231821;
    public static int notification_bg_low = 2131231822;
    public static int notification_bg_low_normal = 2131231823;
    public static int notification_bg_low_pressed = 2131231824;
    public static int notification_bg_normal = 2131231825;
    public static int notification_bg_normal_pressed = 2131231826;
    public static int notification_icon_background = 2131231827;
    public static int notification_oversize_large_icon_bg = 2131231828;
    public static int notification_template_icon_bg = 2131231829;
    public static int notification_template_icon_low_bg = 2131231830;
    public static int notification_tile_bg = 2131231831;
    public static int notify_panel_notification_icon_bg = 2131231832;
    /**
     * The last three fields are spread out: test_level_drawable is 2131231870, and the two tooltip
     * frames follow seven and eight values later.
     */
    public static int test_level_drawable = 2131231870;
    public static int tooltip_frame_dark = 2131231877;
    /**
     * tooltip_frame_light holds the largest value in the class, 2131231878, which still fits in a
     * signed int because it is below 2147483647. Like every field here it is non-final, so an
     * assignment to DrawableIds.tooltip_frame_light changes the value that every later reader
     * sees.
     */
    public static int tooltip_frame_light = 2131231878;
}
