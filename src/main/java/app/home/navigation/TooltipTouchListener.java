/*
 * Touch handler for a Tooltip host, with its behaviour picked by mode. The dismissing mode closes
 * the popup once and marks the host dismissed.
 */
package app.home.navigation;

import android.view.MotionEvent;
import android.view.View;

import tooltip.Tooltip;

public final class TooltipTouchListener implements View.OnTouchListener {

  // 0 dismisses the tooltip on touch down; other values never consume the event
  public final int     mode;

  public final Tooltip host;

  public TooltipTouchListener(Tooltip host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public boolean onTouch(View v, MotionEvent ev){

    Tooltip h = host;
    switch(mode){

      case 0 -> {
        float xReal = ev.getX();
        float yreal = ev.getY();


        boolean result = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
          // The dismissed flag makes repeated presses close the popup only once, and it also stops
          // the layout stages.
          if (!h.dismissed) {
            h.dismissed = true;
            if (h.popupWindow != null) {
              h.popupWindow.dismiss();
            }
          }

          // Only the down event is consumed; moves and ups fall through.
          result = true;
        }
        return result;
      }

      default -> {
        return false;
      }
    }
  }
}
