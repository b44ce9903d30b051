/*
 * Holds named int constants, one per color resource name, for other code to read by name. Every
 * field is a public static int without final, so any code can overwrite a value and later readers
 * see the new one. The class is abstract and declares no methods, so it is only used through its
 * static fields. Values rise in the alphabetical order of the field names, with gaps, so an id
 * cannot be computed from its position in the list.
 */
package app.crop;

/**
 * Abstract only so it is never instantiated. Nothing here reads or assigns the fields, so each
 * keeps its initializer unless outside code changes it.
 */
public abstract class ColorRes {
    /**
     * Treat each value as an opaque identifier. Nothing here gives the number any arithmetic
     * meaning, so pass and compare it as-is and never derive one id from another.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    /**
     * Wherever both a _dark and a _light name exist, the _dark id is exactly one below its
     * partner. For example, abc_hint_foreground_material_dark is 2131099655 and the _light entry
     * is 2131099656.
     */
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * The run from 2131099648 through this entry's partner 2131099674 steps by exactly one, with
     * no holes.
     */
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    /**
     * The sequence jumps here from 2131099674 to 2131099706, so adjacent fields are not guaranteed
     * to differ by one. Stepping from one id to the next by adding 1 would land on a number no
     * field holds.
     */
    public static int androidx_core_ripple_material_light = 2131099706;
    public static int androidx_core_secondary_text_default_material_light = 2131099707;
    public static int background_floating_material_dark = 2131099745;
    public static int background_floating_material_light = 2131099746;
    public static int background_material_dark = 2131099748;
    public static int background_material_light = 2131099749;
    public static int bright_foreground_disabled_material_dark = 2131099762;
    public static int bright_foreground_disabled_material_light = 2131099763;
    public static int bright_foreground_inverse_material_dark = 2131099764;
    public static int bright_foreground_inverse_material_light = 2131099765;
    public static int bright_foreground_material_dark = 2131099766;
    public static int bright_foreground_material_light = 2131099767;
    public static int button_material_dark = 2131099772;
    public static int button_material_light = 2131099773;
    /**
     * Another jump, from 2131099773 to 2131099852. The gaps are fixed by the initializers and are
     * not filled by anything in this class.
     */
    public static int dim_foreground_disabled_material_dark = 2131099852;
    public static int dim_foreground_disabled_material_light = 2131099853;
    public static int dim_foreground_material_dark = 2131099854;
    public static int dim_foreground_material_light = 2131099855;
    public static int error_color_material_dark = 2131099859;
    public static int error_color_material_light = 2131099860;
    public static int foreground_material_dark = 2131099862;
    public static int foreground_material_light = 2131099863;
    public static int highlighted_text_material_dark = 2131099886;
    public static int highlighted_text_material_light = 2131099887;
    /**
     * The palette entries start at 2131100332, after a jump from 2131099887.
     */
    public static int material_blue_grey_800 = 2131100332;
    public static int material_blue_grey_900 = 2131100333;
    public static int material_blue_grey_950 = 2131100334;
    public static int material_deep_teal_200 = 2131100336;
    public static int material_deep_teal_500 = 2131100337;
    /**
     * The grey ids follow the string order of their names, not the numeric shade. That is why
     * grey_50 (2131100414) comes after grey_300 (2131100413) and before grey_600 (2131100415).
     */
    public static int material_grey_100 = 2131100412;
    public static int material_grey_300 = 2131100413;
    public static int material_grey_50 = 2131100414;
    public static int material_grey_600 = 2131100415;
    public static int material_grey_800 = 2131100416;
    public static int material_grey_850 = 2131100417;
    public static int material_grey_900 = 2131100418;
    public static int notification_action_color_filter = 2131100630;
    public static int notification_icon_bg_color = 2131100631;
    public static int primary_dark_material_dark = 2131100635;
    public static int primary_dark_material_light = 2131100636;
    public static int primary_material_dark = 2131100637;
    public static int primary_material_light = 2131100638;
    public static int primary_text_default_material_dark = 2131100639;
    public static int primary_text_default_material_light = 2131100640;
    public static int primary_text_disabled_material_dark = 2131100641;
    public static int primary_text_disabled_material_light = 2131100642;
    public static int ripple_material_dark = 2131100653;
    public static int ripple_material_light = 2131100654;
    public static int secondary_text_default_material_dark = 2131100656;
    public static int secondary_text_default_material_light = 2131100657;
    public static int secondary_text_disabled_material_dark = 2131100658;
    public static int secondary_text_disabled_material_light = 2131100659;
    public static int switch_thumb_disabled_material_dark = 2131100679;
    public static int switch_thumb_disabled_material_light = 2131100680;
    public static int switch_thumb_material_dark = 2131100681;
    public static int switch_thumb_material_light = 2131100682;
    public static int switch_thumb_normal_material_dark = 2131100683;
    public static int switch_thumb_normal_material_light = 2131100684;
    public static int tooltip_background_dark = 2131100691;
    public static int tooltip_background_light = 2131100692;
    /**
     * The ucrop_ entries form one unbroken block of 25 ids, from 2131100710 to 2131100734, in
     * alphabetical order of name.
     */
    public static int ucrop_color_active_aspect_ratio = 2131100710;
    public static int ucrop_color_active_controls_color = 2131100711;
    public static int ucrop_color_black = 2131100712;
    public static int ucrop_color_blaze_orange = 2131100713;
    public static int ucrop_color_crop_background = 2131100714;
    public static int ucrop_color_default_crop_frame = 2131100715;
    public static int ucrop_color_default_crop_grid = 2131100716;
    public static int ucrop_color_default_dimmed = 2131100717;
    public static int ucrop_color_default_logo = 2131100718;
    public static int ucrop_color_ebony_clay = 2131100719;
    public static int ucrop_color_heather = 2131100720;
    public static int ucrop_color_inactive_aspect_ratio = 2131100721;
    public static int ucrop_color_inactive_controls_color = 2131100722;
    public static int ucrop_color_progress_wheel_line = 2131100723;
    public static int ucrop_color_statusbar = 2131100724;
    public static int ucrop_color_toolbar = 2131100725;
    public static int ucrop_color_toolbar_widget = 2131100726;
    public static int ucrop_color_white = 2131100727;
    public static int ucrop_color_widget = 2131100728;
    public static int ucrop_color_widget_active = 2131100729;
    public static int ucrop_color_widget_background = 2131100730;
    public static int ucrop_color_widget_rotate_angle = 2131100731;
    public static int ucrop_color_widget_rotate_mid_line = 2131100732;
    public static int ucrop_color_widget_text = 2131100733;
    /**
     * This is the highest id in the table. Adding a name that sorts after it would need a larger
     * value to keep the ascending order.
     */
    public static int ucrop_scale_text_view_selector = 2131100734;
}
