/*
 * Int constants for text entries, one per name; each field holds only an int, so no text,
 * including for the fb_ entries, appears here. Static and not final, like the other constant
 * classes.
 */
package app.res2;

public abstract class StringRes {
	public static int ads_not_ready_to_show_please_try_again = 0x7f140030;
	public static int close = 0x7f140115;
	public static int default_pro_button_text = 0x7f140182;
	public static int enjoy_launcher_pro = 0x7f1401d7;
	public static int fb_api_key = 0x7f140201;
	public static int fb_app_id = 0x7f140202;
	public static int fb_gcm_sender_id = 0x7f140203;
	public static int fb_project_id = 0x7f140204;
	public static int fb_storage_bucket = 0x7f140205;
	public static int install = 0x7f140274;
	public static int loading = 0x7f140293;
	public static int loading_ads = 0x7f140295;
	public static int open = 0x7f1403c8;
	public static int some_thing_wrong_when_trying_to_show_reward_please_try_again = 0x7f1404d5;
	public static int start_rating = 0x7f1404e3;
	public static int you_reached_the_limit_of_reward_show_time = 0x7f140608;
}
