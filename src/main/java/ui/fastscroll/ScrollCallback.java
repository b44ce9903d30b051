/*
 * Receives an item, vertical scroll position, total length and dragging flag.
 */
package ui.fastscroll;

public interface ScrollCallback {
    void onScrolled(ScrollerItem item, int scrollPositionY,int totalLength, boolean isDragging);
}
