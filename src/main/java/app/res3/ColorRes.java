/*
 * Holds integer identifiers for color resources as public static fields. The fields are not final,
 * so any code can assign to them, and later reads get the new value. Each value is only an id and
 * not a color, and passing one where another kind of resource is expected still compiles.
 */
package app.res3;

public abstract class ColorRes {
    public static int action_color = 2131099675;
    public static int black = 2131099755;
    public static int blue = 2131099758;
    public static int color_red = 2131099795;
    public static int focused_indicator_color = 2131099861;
    public static int gnt_blue = 2131099876;
    public static int gnt_gray = 2131099877;
    public static int hotseat_bg = 2131099888;
    public static int indicator_color = 2131099889;
    public static int language_stroke_color = 2131099896;
    public static int native_medium_background = 2131100615;
    public static int native_medium_rating_bar_color = 2131100616;
    public static int native_medium_sub_text_color = 2131100617;
    public static int native_medium_text_color = 2131100618;
    public static int native_shimmer_content = 2131100619;
    public static int skip_color = 2131100664;
    public static int start_page_action = 2131100665;
    public static int start_page_bg = 2131100666;
    public static int start_page_loading_bg = 2131100667;
    public static int start_page_text = 2131100668;
    public static int start_page_transparent = 2131100669;
    public static int white = 2131100735;
}
