package app.home.navigation;

import tooltip.Tooltip;

/**
 * Told when a tooltip has been dismissed, whatever closed it.
 */
public interface TooltipListener {
    void onDismiss(Tooltip tooltip);
}
