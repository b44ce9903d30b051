/*
 * Pairs arrays of attribute IDs with index fields that give each attribute's position in its
 * array. For example, ItemMessagePreview_time is 6, the seventh and last entry, 2130970008.
 */
package app.res4;

public abstract class StyleableRes {
    public static int ItemEditTheme_iconItemEdit = 0;
    public static int ItemEditTheme_nameItemEdit = 1;
    public static int ItemMessagePreview_contentPreview = 0;
    public static int ItemMessagePreview_icon = 1;
    public static int ItemMessagePreview_isDart = 2;
    public static int ItemMessagePreview_name = 3;
    public static int ItemMessagePreview_pin = 4;
    public static int ItemMessagePreview_read = 5;
    public static int ItemMessagePreview_time = 6;
    public static int MySearchMenuCollapsing_title = 0;
    /**
     * Assigned by reference from R.styleable.ItemEditTheme when the class initializes; the
     * ItemEditTheme_ indices 0 and 1 read from it.
     */
    public static int[] ItemEditTheme = R.styleable.ItemEditTheme;
    public static int[] ItemMessagePreview = {2130968967, 2130969243, 2130969283, 2130969598, 2130969657, 2130969703,
            2130970008};
    public static int[] MySearchMenuCollapsing = {2130970012};
}
