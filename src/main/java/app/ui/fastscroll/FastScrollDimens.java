/*
 * Re-exports the fast-scroll widget's dimension resource ids from R.dimen under shorter names.
 */
package app.ui.fastscroll;

/**
 * Abstract, so it cannot be instantiated; it only holds static ids.
 */
public abstract class FastScrollDimens {
    public static int corner_radius = R.dimen.app_ui_fastscroll_corner_radius;
    public static int default_handle_height = R.dimen.app_ui_fastscroll_default_handle_height;
    public static int default_handle_left_padding = R.dimen.app_ui_fastscroll_default_handle_left_padding;
    public static int default_handle_right_padding = R.dimen.app_ui_fastscroll_default_handle_right_padding;
    public static int default_handle_width = R.dimen.app_ui_fastscroll_default_handle_width;
    public static int default_popup_padding = R.dimen.app_ui_fastscroll_default_popup_padding;
}
