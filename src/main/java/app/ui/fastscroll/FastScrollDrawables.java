/*
 * Re-exports the fast-scroll primary custom background drawable id.
 */
package app.ui.fastscroll;

public abstract class FastScrollDrawables {
    public static int custom_bg_primary = R.drawable.app_ui_fastscroll_custom_bg_primary;
}
