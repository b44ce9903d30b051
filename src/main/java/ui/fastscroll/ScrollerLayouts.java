package ui.fastscroll;

/**
 * Layout resource ids of the fast scroller.
 */
@SuppressWarnings("all")
public abstract class ScrollerLayouts {
  /**
   * Each value must match a packaged layout, or inflation picks the wrong one.
   */
  public static int fast_scroller_indicator_icon = 2131558547;

  public static int fast_scroller_indicator_text = 2131558548;

  public static int fast_scroller_thumb_view = 2131558549;
}
