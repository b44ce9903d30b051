package ui.fastscroll;

/**
 * Style resource ids of the fast scroller.
 */
@SuppressWarnings("all")
public abstract class ScrollerStyles {
  /**
   * Default styles; each value must match a packaged style resource.
   */
  public static int Widget_IndicatorFastScroll_FastScroller = 2132083643;

  public static int Widget_IndicatorFastScroll_FastScrollerThumb = 2132083644;
}
