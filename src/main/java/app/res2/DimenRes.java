/*
 * Names int dimension constants for static lookup, in an abstract class with no behavior. Like the
 * color constants they are static but not final, so they cannot be used where Java needs a
 * constant expression, such as a case label or an annotation argument.
 */
package app.res2;

public abstract class DimenRes {
	/**
	 * Values ascend in the same order as the names, with gaps between some neighbors.
	 */
	public static int ad_body_padding_end = 0x7f070055;
	public static int ad_buttom_max_width = 0x7f070056;
	public static int ad_native_banner_icon_size = 0x7f070058;
	public static int ads_troke_width = 0x7f07005a;
	public static int all_app_native_padding_small = 0x7f07007e;
	public static int all_apps_native_button_margin_top = 0x7f07007f;
	public static int all_apps_native_content_margin = 0x7f070080;
	public static int all_apps_native_padding = 0x7f070081;
	public static int all_apps_text_padding_start = 0x7f070082;
	public static int bg_native_button_radius = 0x7f070091;
	public static int card_round_corner_search = 0x7f0700a4;
	public static int collapse_native_min_height = 0x7f0700a9;
	public static int dp8 = 0x7f0700f8;
	public static int h_native_ads = 0x7f070106;
	public static int height_button_native = 0x7f070107;
	public static int height_button_native_medium = 0x7f070108;
	public static int large_native_ad_default_radius = 0x7f070132;
	public static int large_normal_native_ad_default_radius = 0x7f070133;
	public static int margin_16dp = 0x7f0702be;
	public static int min_width_exit_dialog = 0x7f070300;
	public static int native_ad_image_size = 0x7f0703c7;
	public static int native_ads_button_radius = 0x7f0703c8;
	public static int native_ads_default_padding = 0x7f0703c9;
	public static int native_search_new_default_radius = 0x7f0703cc;
	public static int native_small_default_radius = 0x7f0703cd;
}
