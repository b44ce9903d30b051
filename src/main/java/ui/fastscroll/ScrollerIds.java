package ui.fastscroll;

/**
 * View ids of the fast scroller.
 */
@SuppressWarnings("all")
public abstract class ScrollerIds {
  /**
   * Each value must match an id in the packaged layouts, or lookups fail.
   */
  public static int fast_scroller_thumb = 2131362474;

  public static int fast_scroller_thumb_icon = 2131362475;

  public static int fast_scroller_thumb_text = 2131362476;
}
