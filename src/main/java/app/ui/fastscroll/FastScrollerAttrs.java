/*
 * Groups the fast-scroller's styleable attribute ids into one array, and gives each attribute's
 * position in that array as a named index.
 */
package app.ui.fastscroll;

public abstract class FastScrollerAttrs {
    /**
     * Order matters: each index constant below is the position of its attribute here, so
     * reordering, inserting or removing an entry means renumbering every constant after it.
     */
    public static int[] RecyclerViewFastScroller = new int[]{
            R.attr.app_ui_fastscroll_fastScrollDirection,
            R.attr.app_ui_fastscroll_fastScrollEnabled,
            R.attr.app_ui_fastscroll_handleDrawable,
            R.attr.app_ui_fastscroll_handleHasFixedSize,
            R.attr.app_ui_fastscroll_handleHeight,
            R.attr.app_ui_fastscroll_handleVisibilityDuration,
            R.attr.app_ui_fastscroll_handleWidth,
            R.attr.app_ui_fastscroll_popupDrawable,
            R.attr.app_ui_fastscroll_popupPosition,
            R.attr.app_ui_fastscroll_popupTextStyle,
            R.attr.app_ui_fastscroll_supportSwipeToRefresh,
            R.attr.app_ui_fastscroll_trackDrawable,
            R.attr.app_ui_fastscroll_trackMarginEnd,
            R.attr.app_ui_fastscroll_trackMarginStart
    };
    /**
     * Example: RecyclerViewFastScroller_handleHeight is 4 because handleHeight is the fifth entry,
     * counting from zero; the indices run 0 to 13 for the 14 entries.
     */
    public static int RecyclerViewFastScroller_fastScrollDirection = 0;
    public static int RecyclerViewFastScroller_fastScrollEnabled = 1;
    public static int RecyclerViewFastScroller_handleDrawable = 2;
    public static int RecyclerViewFastScroller_handleHasFixedSize = 3;
    public static int RecyclerViewFastScroller_handleHeight = 4;
    public static int RecyclerViewFastScroller_handleVisibilityDuration = 5;
    public static int RecyclerViewFastScroller_handleWidth = 6;
    public static int RecyclerViewFastScroller_popupDrawable = 7;
    public static int RecyclerViewFastScroller_popupPosition = 8;
    public static int RecyclerViewFastScroller_popupTextStyle = 9;
    public static int RecyclerViewFastScroller_supportSwipeToRefresh = 10;
    public static int RecyclerViewFastScroller_trackDrawable = 11;
    public static int RecyclerViewFastScroller_trackMarginEnd = 12;
    public static int RecyclerViewFastScroller_trackMarginStart = 13;
}
