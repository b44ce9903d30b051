/*
 * Holds named int constants, one per drawable resource name, for other code to read by name. Every
 * field is a public static int without final, so any assignment elsewhere replaces the value for
 * all later readers. The class is abstract and has no methods, so only its static fields are used.
 * Values ascend in the alphabetical order of the field names, in several contiguous runs separated
 * by gaps.
 */
package app.crop;

/**
 * Abstract only to prevent instances. Nothing here reads or writes the fields, so each keeps its
 * initializer unless outside code assigns it.
 */
public abstract class DrawableRes {
    /**
     * The abc_ entries are one unbroken run of 79 ids, from 2131230816 to 2131230894. Each name
     * gets the next integer in alphabetical order, so abc_ab_share_pack_mtrl_alpha comes before
     * abc_action_bar_item_background_material.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230816;
    public static int abc_action_bar_item_background_material = 2131230817;
    public static int abc_btn_borderless_material = 2131230818;
    public static int abc_btn_check_material = 2131230819;
    public static int abc_btn_check_material_anim = 2131230820;
    /**
     * Frame-style suffixes sort as strings. _000 (2131230821) precedes _015 (2131230822), and
     * _00001 precedes _00012 further down, because the zero-padded digits keep string order and
     * numeric order the same.
     */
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
    /**
     * Longer names sort by their first differing character. That places background_transition
     * before disabled and holo in this group, even though the numbers look unrelated to the names.
     */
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
    /**
     * Last id of the abc_ run. The next field jumps to 2131231162, so the table cannot be walked
     * by adding 1.
     */
    public static int abc_vector_test = 2131230894;
    /**
     * The btn_ entries form a block of eight ids, 2131231162 through 2131231169. The next block
     * starts at 2131231820.
     */
    public static int btn_checkbox_checked_mtrl = 2131231162;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231163;
    public static int btn_checkbox_unchecked_mtrl = 2131231164;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231165;
    public static int btn_radio_off_mtrl = 2131231166;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231167;
    public static int btn_radio_on_mtrl = 2131231168;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231169;
    /**
     * The notification_ entries run contiguously from 2131231820 to 2131231827, then skip
     * 2131231828. No field here holds that value.
     */
    public static int notification_action_background = 2131231820;
    public static int notification_bg = 2131231821;
    public static int notification_bg_low = 2131231822;
    public static int notification_bg_low_normal = 2131231823;
    public static int notification_bg_low_pressed = 2131231824;
    public static int notification_bg_normal = 2131231825;
    public static int notification_bg_normal_pressed = 2131231826;
    public static int notification_icon_background = 2131231827;
    /**
     * The run resumes at 2131231829 and continues through notify_panel_notification_icon_bg at
     * 2131231832. notify_ sorts after notification_ because y follows i.
     */
    public static int notification_template_icon_bg = 2131231829;
    public static int notification_template_icon_low_bg = 2131231830;
    public static int notification_tile_bg = 2131231831;
    public static int notify_panel_notification_icon_bg = 2131231832;
    /**
     * Two adjacent ids, 2131231877 and 2131231878, with the dark entry one below the light entry.
     */
    public static int tooltip_frame_dark = 2131231877;
    public static int tooltip_frame_light = 2131231878;
    /**
     * The ucrop_ entries form one block of 19 ids, 2131231971 through 2131231989, ordered by name.
     * ucrop_crop therefore precedes every ucrop_ic_ entry.
     */
    public static int ucrop_crop = 2131231971;
    public static int ucrop_ic_angle = 2131231972;
    public static int ucrop_ic_crop = 2131231973;
    public static int ucrop_ic_crop_unselected = 2131231974;
    public static int ucrop_ic_cross = 2131231975;
    public static int ucrop_ic_done = 2131231976;
    public static int ucrop_ic_next = 2131231977;
    public static int ucrop_ic_reset = 2131231978;
    public static int ucrop_ic_rotate = 2131231979;
    public static int ucrop_ic_rotate_unselected = 2131231980;
    public static int ucrop_ic_scale = 2131231981;
    public static int ucrop_ic_scale_unselected = 2131231982;
    public static int ucrop_rotate = 2131231983;
    public static int ucrop_scale = 2131231984;
    public static int ucrop_shadow_upside = 2131231985;
    public static int ucrop_vector_ic_crop = 2131231986;
    public static int ucrop_vector_loader = 2131231987;
    public static int ucrop_vector_loader_animated = 2131231988;
    /**
     * This is the highest id in the table. A new name that sorts after it would need a larger
     * value to keep the ascending order.
     */
    public static int ucrop_wrapper_controls_shape = 2131231989;
}
