package app.home.navigation;

import tooltip.Tooltip;

/**
 * Told when a tooltip's popup has been put on screen.
 */
public interface DragCallback {
    void onShow(Tooltip tooltip);
}
