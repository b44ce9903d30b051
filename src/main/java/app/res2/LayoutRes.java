/*
 * Names int layout constants for static lookup in an abstract class with no behavior. Because the
 * fields are static and not final, they are not constants to the compiler and can be reassigned at
 * run time. Values rise in declaration order.
 */
package app.res2;

public abstract class LayoutRes {
	public static int banner_container = 0x7f0d0040;
	public static int banner_loading = 0x7f0d0041;
	public static int button_pro_cross = 0x7f0d0047;
	public static int collapsed_banner_layout = 0x7f0d004b;
	public static int collpased_banner_loading = 0x7f0d004c;
	public static int cross_banner_layout = 0x7f0d004e;
	public static int dialog_loading_ads = 0x7f0d0079;
	public static int dialog_max_loading_ads = 0x7f0d007a;
	public static int expanded_banner_layout = 0x7f0d0091;
	public static int expanded_banner_loading = 0x7f0d0092;
	public static int fullscreen_native_ad_layout = 0x7f0d00d7;
	public static int native_container_custom = 0x7f0d01e2;
	/**
	 * Each no_shimmer entry sits one above its plain counterpart, for example
	 * native_container_custom and native_container_custom_no_shimmer.
	 */
	public static int native_container_custom_no_shimmer = 0x7f0d01e3;
	public static int native_container_full_screen = 0x7f0d01e4;
	public static int native_container_full_screen_no_shimmer = 0x7f0d01e5;
	public static int native_container_large = 0x7f0d01e6;
	public static int native_container_large_no_shimmer = 0x7f0d01e7;
	public static int native_large_new_view = 0x7f0d01e8;
	public static int native_large_view = 0x7f0d01e9;
	public static int native_view_classic_media_landscape = 0x7f0d01ea;
	public static int native_view_classic_media_portrait = 0x7f0d01eb;
	public static int native_view_classic_no_media = 0x7f0d01ec;
	public static int native_view_full_screen = 0x7f0d01ee;
	public static int native_view_large_media_landscape = 0x7f0d01ef;
	public static int native_view_large_media_portrait = 0x7f0d01f0;
	public static int native_view_large_no_media = 0x7f0d01f1;
	public static int native_view_medium = 0x7f0d01f2;
	public static int native_view_medium_full_click = 0x7f0d01f3;
	public static int native_view_medium_no_media = 0x7f0d01f4;
	public static int native_view_small = 0x7f0d01f5;
	public static int native_view_small_full_click = 0x7f0d01f6;
	public static int view_image_pro_dialog = 0x7f0d0222;
	/**
	 * Same name as IdRes.view_loading_ads but a different value.
	 */
	public static int view_loading_ads = 0x7f0d0224;
}
