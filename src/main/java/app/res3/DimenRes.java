/*
 * Holds integer identifiers for dimension resources as public static, non-final fields. Each value
 * is an id that the resource system turns into the actual measurement for the current
 * configuration.
 */
package app.res3;

public abstract class DimenRes {
    public static int bottom_item_height = 2131165336;
    public static int bottom_item_margin = 2131165337;
    public static int bottom_item_width = 2131165338;
    /**
     * Names such as dp14 are ids like the rest, and the number in the name is not the stored
     * value.
     */
    public static int dp14 = 2131165430;
    public static int dp2 = 2131165431;
    public static int dp8 = 2131165432;
    public static int indicator_margin = 2131165463;
    public static int indicator_size = 2131165464;
    public static int language_default_padding = 2131165486;
    public static int language_default_padding_half = 2131165487;
    public static int language_default_radius = 2131165488;
    public static int native_medium_radius = 2131166154;
    public static int native_medium_stroke_width = 2131166155;
    public static int page_margin = 2131166182;
    public static int start_height_1 = 2131166230;
    public static int start_height_2 = 2131166231;
    public static int start_width_1 = 2131166232;
    public static int start_width_2 = 2131166233;
    public static int text_size_content = 2131166237;
    public static int text_size_label = 2131166238;
    public static int theme_margin_hori = 2131166239;
    public static int theme_margin_vert = 2131166240;
}
