/*
 * Re-exports the fast-scroll base text appearance style id from R.style.
 */
package app.ui.fastscroll;

public abstract class FastScrollStyles {
    public static int FastScrollerTextAppearance = R.style.App_Ui_FastScroll_Base_TextAppearance;
}
