/*
 * Maps names of integer values to int IDs. Each value is an identifier, not the integer itself:
 * sticker_span_count holds 2131427415, which is not a usable span count.
 */
package app.res4;

public abstract class IntegerRes {
    public static int numberAdsTheme = 2131427404;
    public static int simpletooltip_animation_duration = 2131427408;
    public static int simpletooltip_overlay_alpha = 2131427409;
    public static int spanCountItemNewTheme = 2131427411;
    public static int spanCountItemTheme = 2131427412;
    public static int spanCountTheme = 2131427413;
    public static int sticker_span_count = 2131427415;
    public static int widget_image_preview = 2131427417;
    public static int widget_started_view = 2131427418;
}
