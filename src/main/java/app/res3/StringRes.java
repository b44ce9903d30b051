/*
 * Holds integer identifiers for string resources as public static, non-final fields, which the
 * resource system resolves into text.
 */
package app.res3;

public abstract class StringRes {
    public static int app_name = 2132017277;
    public static int applied_successfully = 2132017286;
    /**
     * The drawable table has a field with this same name but a different value, so the class
     * prefix decides which resource is meant.
     */
    public static int applying_language = 2132017302;
    public static int applying_your_selected_language = 2132017303;
    public static int changes_applied = 2132017407;
    public static int check = 2132017414;
    public static int des_checkbox = 2132017546;
    public static int done = 2132017564;
    public static int get_started = 2132017733;
    public static int highlight_des_checkbox = 2132017754;
    public static int language = 2132017798;
    public static int loading_action_page = 2132017812;
    public static int loading_ads = 2132017813;
    public static int next = 2132018064;
    public static int please_select_language = 2132018171;
    public static int please_select_one_item = 2132018172;
    public static int please_select_theme = 2132018173;
    public static int skip = 2132018378;
    public static int swipe_to = 2132018422;
    public static int toast_checkbox = 2132018476;
}
