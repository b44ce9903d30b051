/*
 * Names int id constants in an abstract class with no behavior, read through static access. The
 * fields are not final, so each read takes the current value, and none can be a switch case label.
 * Names are unique within this class but not across the other constant classes.
 */
package app.res2;

public abstract class IdRes {
	public static int ad_advertiser = 0x7f0a006d;
	public static int ad_app_icon = 0x7f0a006e;
	public static int ad_badge = 0x7f0a0070;
	public static int ad_blur_background = 0x7f0a0071;
	public static int ad_body = 0x7f0a0072;
	public static int ad_body_temp = 0x7f0a0073;
	public static int ad_border = 0x7f0a0074;
	public static int ad_call_to_action = 0x7f0a0075;
	public static int ad_headline = 0x7f0a007f;
	public static int ad_headline_temp = 0x7f0a0080;
	public static int ad_mark = 0x7f0a0083;
	public static int ad_media = 0x7f0a0084;
	public static int ad_price = 0x7f0a0088;
	public static int ad_star_ic = 0x7f0a008a;
	public static int ad_star_mark = 0x7f0a008b;
	public static int ad_stars = 0x7f0a008c;
	public static int ad_store = 0x7f0a008d;
	public static int ads_content_container = 0x7f0a009c;
	public static int bg_image = 0x7f0a0117;
	public static int card_view_ads = 0x7f0a017d;
	public static int close_button = 0x7f0a01b1;
	public static int close_button_container = 0x7f0a01b2;
	/**
	 * constraintLayout and constraintLayout2 are separate constants with adjacent values, one
	 * apart.
	 */
	public static int constraintLayout = 0x7f0a01d8;
	public static int constraintLayout2 = 0x7f0a01d9;
	public static int content_action_container = 0x7f0a01e5;
	public static int content_balance_view = 0x7f0a01e7;
	public static int content_container = 0x7f0a01e8;
	public static int countdown_text = 0x7f0a020a;
	public static int crown_anim = 0x7f0a020f;
	public static int fl_adplaceholder = 0x7f0a02d6;
	public static int full_screen_native_ad_view = 0x7f0a02e9;
	public static int guideline = 0x7f0a02f5;
	public static int ic_down = 0x7f0a0308;
	public static int icon_container = 0x7f0a0313;
	public static int iv_dow = 0x7f0a037a;
	public static int loading_dialog_tv = 0x7f0a03f5;
	public static int media_container = 0x7f0a04eb;
	public static int native_ad_view = 0x7f0a0533;
	public static int native_ads_padding_container = 0x7f0a0535;
	public static int original_margin = 0x7f0a0585;
	public static int pro_close = 0x7f0a05cb;
	public static int progress_bar = 0x7f0a05ce;
	public static int shimmer_container = 0x7f0a06af;
	public static int spin_kit = 0x7f0a06d7;
	public static int textView = 0x7f0a072a;
	public static int text_loading = 0x7f0a072e;
	public static int upgrade_button = 0x7f0a07f5;
	/**
	 * Shares its name with LayoutRes.view_loading_ads but holds a different value, so the class
	 * qualifier must stay when either one is referenced.
	 */
	public static int view_loading_ads = 0x7f0a080f;
}
