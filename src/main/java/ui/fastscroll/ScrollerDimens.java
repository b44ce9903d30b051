/*
 * Dimension resource ids as non-final static ints, used for looking up text size, text padding,
 * icon size, and thumb elevation and size.
 */
package ui.fastscroll;

/**
 * Dimension resource ids of the fast scroller.
 */
@SuppressWarnings("all")
public abstract class ScrollerDimens {
  public static int big_text_size = 2131165331;

  public static int fast_scroller_default_text_padding = 2131165436;

  public static int fast_scroller_icon_size = 2131165437;

  public static int fast_scroller_thumb_elevation = 2131165438;

  public static int fast_scroller_thumb_size = 2131165439;
}
