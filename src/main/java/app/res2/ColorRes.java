/*
 * Names int color constants that other code reads statically; the class is abstract and holds no
 * behavior. The fields are static but not final, so they are not compile-time constants: they
 * cannot be switch case labels, and any reassignment at run time is seen by every reader.
 */
package app.res2;

public abstract class ColorRes {
	/**
	 * Fields are listed by name, and their values rise in the same order.
	 */
	public static int bg_dialog_loading_ads = 0x7f060068;
	public static int black = 0x7f06006b;
	public static int color_ads_mark = 0x7f06008d;
	public static int color_ads_star_faded = 0x7f06008e;
	public static int full_native_background = 0x7f0600d8;
	public static int full_native_border_background_color = 0x7f0600d9;
	public static int full_native_sub_text_color = 0x7f0600dd;
	public static int full_native_text_color = 0x7f0600de;
	public static int fullscreen_native_background_stroke = 0x7f0600df;
	public static int gnt_ad_green = 0x7f0600e2;
	public static int gnt_black = 0x7f0600e3;
	public static int gnt_blue = 0x7f0600e4;
	public static int gnt_gray = 0x7f0600e5;
	public static int gnt_green = 0x7f0600e6;
	public static int gnt_outline = 0x7f0600e7;
	public static int gnt_red = 0x7f0600e8;
	public static int gnt_test_background_color = 0x7f0600e9;
	public static int gnt_test_background_color_2 = 0x7f0600ea;
	public static int gnt_white = 0x7f0600eb;
	public static int grey3 = 0x7f0600ed;
	public static int native_button_color = 0x7f0603c3;
	public static int native_button_color_medium = 0x7f0603c4;
	public static int native_button_text_color = 0x7f0603c5;
	public static int native_large_button_color = 0x7f0603c6;
	public static int neutral900 = 0x7f0603d5;
	public static int shimmer_content = 0x7f0603f7;
	public static int stroke_color = 0x7f0603fe;
}
