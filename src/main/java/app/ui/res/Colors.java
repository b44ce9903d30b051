/*
 * Re-exports color resource ids from the imported R class under shorter names, grouped by screen
 * area: separators and text, pro and pack items, native ad surfaces, ad marks and actions, and
 * subscription screens. Several groups have base, dark and light ids side by side; callers decide
 * which of them applies, not this class.
 */
package app.ui.res;

import com.android.messenger.color.R;

public abstract class Colors {
    public static int stroke_separator = R.color.app_ui_internal_stroke_separator;

    /**
     * Primary and secondary text colors, kept apart from the ad-specific text colors further down.
     */
    public static int text_primary = R.color.app_ui_internal_text_primary;
    public static int text_secondary = R.color.app_ui_internal_text_secondary;

    /**
     * Colors of the pro screen: background, main, description and sub text, and the pack color.
     */
    public static int pro_background = R.color.app_ui_internal_pro_background;
    public static int pro_main_text = R.color.app_ui_internal_pro_main_text;
    public static int pro_description = R.color.app_ui_internal_pro_description;
    public static int pro_sub_text = R.color.app_ui_internal_pro_sub_text;
    public static int pro_pack_color = R.color.app_ui_internal_pro_pack_color;

    /**
     * Background and default button colors of a single pack item.
     */
    public static int item_pack_bg_color = R.color.app_ui_internal_item_pack_bg_color;
    public static int item_pack_default_button_color = R.color.app_ui_internal_item_pack_default_button_color;

    /**
     * The field name omits the word full that the resource name contains, so search by the
     * resource name when tracing this color.
     */
    public static int ads_native_background_transparent = R.color.app_ui_internal_ads_full_native_background_transparent;
    public static int native_background_color = R.color.app_ui_internal_native_background_color;
    /**
     * Each native ad color from here on comes as a base id plus dark and light ids; these are
     * three separate resources, so changing one leaves the others as they were.
     */
    public static int ads_native_full_content_background = R.color.app_ui_internal_ads_native_full_content_background;
    public static int ads_native_full_content_background_dark = R.color.app_ui_internal_ads_native_full_content_background_dark;
    public static int ads_native_full_content_background_light = R.color.app_ui_internal_ads_native_full_content_background_light;
    public static int full_native_collapse_button_background = R.color.app_ui_internal_full_native_collapse_button_background;
    public static int full_native_collapse_button_background_dark = R.color.app_ui_internal_full_native_collapse_button_background_dark;
    public static int full_native_collapse_button_background_light = R.color.app_ui_internal_full_native_collapse_button_background_light;

    public static int ads_native_stroke = R.color.app_ui_internal_ads_native_stroke;
    public static int ads_native_stroke_dark = R.color.app_ui_internal_ads_native_stroke_dark;
    public static int ads_native_stroke_light = R.color.app_ui_internal_ads_native_stroke_light;
    public static int ads_native_background = R.color.app_ui_internal_ads_native_background;
    public static int ads_native_background_dark = R.color.app_ui_internal_ads_native_background_dark;
    public static int ads_native_background_light = R.color.app_ui_internal_ads_native_background_light;
    public static int ads_native_main_text = R.color.app_ui_internal_ads_native_main_text;
    public static int ads_native_main_text_dark = R.color.app_ui_internal_ads_native_main_text_dark;
    public static int ads_native_main_text_light = R.color.app_ui_internal_ads_native_main_text_light;
    public static int ads_native_sub_text = R.color.app_ui_internal_ads_native_sub_text;
    public static int ads_native_sub_text_dark = R.color.app_ui_internal_ads_native_sub_text_dark;
    public static int ads_native_sub_text_light = R.color.app_ui_internal_ads_native_sub_text_light;
    public static int ads_native_shimmer_content = R.color.app_ui_internal_ads_native_shimmer_content;

    /**
     * Mark and action colors come in blue and red pairs.
     */
    public static int ads_mark_blue = R.color.app_ui_internal_ads_mark_blue;
    public static int ads_action_blue = R.color.app_ui_internal_ads_action_blue;
    public static int ads_mark_red = R.color.app_ui_internal_ads_mark_red;
    public static int ads_action_red = R.color.app_ui_internal_ads_action_red;

    /**
     * Subscription colors; after the first field, both the field and resource names use the
     * shorter subsc prefix.
     */
    public static int subscription_bg_color = R.color.app_ui_internal_subscription_bg_color;
    public static int subsc_text_color = R.color.app_ui_internal_subsc_text_color;
    public static int subsc_sub_text_color = R.color.app_ui_internal_subsc_sub_text_color;
    public static int subsc_text_button_color = R.color.app_ui_internal_subsc_text_button_color;
    public static int subsc_basic_color = R.color.app_ui_internal_subsc_basic_color;
    public static int subsc_premium_color = R.color.app_ui_internal_subsc_premium_color;
}
