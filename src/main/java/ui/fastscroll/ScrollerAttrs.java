/*
 * Attribute resource ids as non-final static ints. ScrollerStyleables copies three of them into
 * its arrays at class initialization, so later changes here do not reach those arrays.
 */
package ui.fastscroll;

/**
 * Attribute resource ids of the fast scroller.
 */
@SuppressWarnings("all")
public abstract class ScrollerAttrs {
  public static int fastScrollerIconColor = 2130969149;

  public static int fastScrollerTextPadding = 2130969150;

  public static int fastScrollerThumbColor = 2130969151;

  public static int indicatorFastScrollerStyle = 2130969273;

  public static int indicatorFastScrollerThumbStyle = 2130969274;
}
