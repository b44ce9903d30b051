/*
 * Holds integer identifiers for layout resources as public static, non-final fields. A value names
 * a layout to inflate; it is not a view and not a view id from the id table.
 */
package app.res3;

public abstract class LayoutRes {
    public static int activity_action_page = 2131558429;
    public static int activity_language = 2131558435;
    public static int activity_start_page = 2131558445;
    public static int dot_layout = 2131558542;
    public static int fragment_action = 2131558554;
    public static int item_language = 2131558650;
    public static int item_start_page_intro = 2131558694;
    public static int item_theme_selector = 2131558703;
    public static int view_apply_language = 2131558945;
    public static int view_loading_action_page = 2131558947;
}
