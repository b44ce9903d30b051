/*
 * Attribute arrays for reading styled attributes of the fast scroller view and its thumb. Each
 * array comes with index constants that give every attribute's position in it.
 */
package ui.fastscroll;

/**
 * Styleable attribute arrays of the fast scroller and the indices into them.
 */
@SuppressWarnings("all")
public abstract class ScrollerStyleables {
  /**
   * Entry order must match the index constants below. Both arrays share their first three entries,
   * and this one ends with thumb color where the view array ends with text padding.
   */
  public static int[] FastScrollerThumbView = {
    android.R.attr.textAppearance, android.R.attr.textColor,
    ScrollerAttrs.fastScrollerIconColor, ScrollerAttrs.fastScrollerThumbColor
  };

  public static int FastScrollerThumbView_android_textAppearance = 0;

  public static int FastScrollerThumbView_android_textColor = 1;

  public static int FastScrollerThumbView_fastScrollerIconColor = 2;

  public static int FastScrollerThumbView_fastScrollerThumbColor = 3;

  public static int[] FastScrollerView = {
    android.R.attr.textAppearance, android.R.attr.textColor,
    ScrollerAttrs.fastScrollerIconColor, ScrollerAttrs.fastScrollerTextPadding
  };

  public static int FastScrollerView_android_textAppearance = 0;

  public static int FastScrollerView_android_textColor = 1;

  public static int FastScrollerView_fastScrollerIconColor = 2;

  public static int FastScrollerView_fastScrollerTextPadding = 3;
}
