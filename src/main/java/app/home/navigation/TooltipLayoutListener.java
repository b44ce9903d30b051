/*
 * Drives the staged layout of a tooltip popup through global layout callbacks on its content view,
 * with one listener instance per stage chosen by mode. The positioning stage places the popup
 * beside the anchor, adds a full-size overlay and then registers the host's arrowLayoutListener.
 * The arrow stage aligns the arrow with the anchor and registers the host's animation and show
 * listeners. Each of these stages removes itself on its first run, and every stage does nothing
 * once the host is marked dismissed.
 */
package app.home.navigation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import enums.ViewUtils;
import tooltip.Tooltip;

public final class TooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  // Selects the layout pass: 0 dismiss when the root is hidden, 1 position, 2 arrow, 3 show, other values animate
  public final int     mode;

  public final Tooltip host;

  public TooltipLayoutListener(Tooltip host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public void onGlobalLayout(){

    Tooltip h = host;
    switch(mode){

      case 0 -> {

        // This stage never removes itself, so it re-checks visibility on every layout pass.
        // Setting dismissed first makes the other stages stop.
        if (h.popupWindow != null && !h.dismissed && !h.rootView.isShown() && !h.dismissed) {
          h.dismissed = true;
          if (h.popupWindow != null)h.popupWindow.dismiss();
        }
      }

      case 1 -> {
        if (h.popupWindow != null && !h.dismissed) {
          // The listener is removed before any work so the popup moves only once; the arrow
          // listener goes on the same observer for a later pass.
          ViewUtils.removeGlobalLayoutListener(h.popupWindow.getContentView(), this);
          h.popupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(h.arrowLayoutListener);
          PointF point = new PointF();
          RectF rect = ViewUtils.rectOnScreen(h.anchorView);
          float anchorX = rect.centerX();
          float anchorY = rect.centerY();
          PointF pointF = new PointF(anchorX, anchorY);
          // Positions are the top-left screen coordinates of the content. For example, with
          // BOTTOM, an anchor from x 100 to 300 with bottom 500, content 120 wide and margin 8: x
          // = 200 - 60 = 140 and y = 508. Any other gravity value throws.
          switch (h.gravity) {
            case Gravity.CENTER:
              point.x = pointF.x - (h.popupWindow.getContentView().getWidth() / 2.0F);
              point.y = pointF.y - (h.popupWindow.getContentView().getHeight() / 2.0F);
              break;
            case Gravity.START:
              point.x = rect.left - h.popupWindow.getContentView().getWidth() - h.margin;
              point.y = pointF.y - (h.popupWindow.getContentView().getHeight() / 2.0F);
              break;
            case Gravity.END:
              point.x = rect.right + h.margin;
              point.y = pointF.y - (h.popupWindow.getContentView().getHeight() / 2.0F);
              break;
            case Gravity.TOP:
              point.x = pointF.x - (h.popupWindow.getContentView().getWidth() / 2.0F);
              point.y = rect.top - h.popupWindow.getContentView().getHeight() - h.margin;
              break;
            case Gravity.BOTTOM:
              point.x = pointF.x - (h.popupWindow.getContentView().getWidth() / 2.0F);
              point.y = rect.bottom + h.margin;
              break;
            default:
              throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
          }
          h.popupWindow.setClippingEnabled(true);
          h.popupWindow.update((int) point.x, (int) point.y, h.popupWindow.getWidth(), h.popupWindow.getHeight());
          h.popupWindow.getContentView().requestLayout();
          // A transparent overlay is a bare View that still catches touches; otherwise the overlay
          // dims the screen around the anchor.
          if (h.transparentOverlay) {
            h.overlay = new View(h.context);
          } else {
            h.overlay = new TooltipOverlayView(h.context, h.anchorView, h.highlightShape, h.overlayOffset, h.overlayColor);
          }
          h.overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          h.overlay.setOnTouchListener(h.overlayTouchListener);
          // The MATCH_PARENT overlay covers the root view, so the host's overlay touch listener
          // receives touches anywhere on it.
          h.rootView.addView(h.overlay);
        }
      }

      case 2 -> {
        if (h.popupWindow != null && !h.dismissed) {
          ViewUtils.removeGlobalLayoutListener(h.popupWindow.getContentView(), this);
          ViewTreeObserver vto = h.popupWindow.getContentView().getViewTreeObserver();
          vto.addOnGlobalLayoutListener(h.animationLayoutListener);
          vto.addOnGlobalLayoutListener(h.showLayoutListener);
          RectF anchorRect = ViewUtils.rectInWindow(h.anchorView);
          RectF viewRect = ViewUtils.rectInWindow(h.contentLayout);
          float y = 0.0F;
          float x = 0.0F;
          int arrowDirection = h.arrowDirection;
          // Directions other than 1 and 3 slide the arrow along y; directions 1 and 3 slide it
          // along x.
          if (arrowDirection != 1 && arrowDirection != 3) {
            // The arrow keeps at least the content's top padding plus 2 dp from each end, using
            // the system display density.
            float topLimit = h.contentLayout.getPaddingTop() + (2 * Resources.getSystem().getDisplayMetrics().density);
            // Centres the arrow on the anchor and then clamps it. For example, with content 200
            // high centred at y 400, an arrow 20 high and the anchor centred at 350: 100 - 10 - 50
            // = 40. With 8 px padding and density 2 the limit is 12, and 20 + 40 + 12 = 72 fits in
            // 200, so 40 stays.
            float topMargin = viewRect.height() / 2.0F - h.arrowView.getHeight() / 2.0F - (viewRect.centerY() - anchorRect.centerY());
            if (topMargin > topLimit) {
              if ((h.arrowView.getHeight() + topMargin + topLimit) > viewRect.height()) {
                topMargin = viewRect.height() - h.arrowView.getHeight() - topLimit;
              }
            } else {
              topMargin = topLimit;
            }
            y = topMargin;
            // The cross coordinate keeps the arrow's laid-out position, moved by one pixel whose
            // sign depends on the direction.
            x = (float)h.arrowView.getLeft() + (arrowDirection != 2 ? 1 : -1);
          } else {
            float leftLimit = h.contentLayout.getPaddingLeft() + (2 * Resources.getSystem().getDisplayMetrics().density);
            float leftMargin = viewRect.width() / 2.0F - h.arrowView.getWidth() / 2.0F - (viewRect.centerX() - anchorRect.centerX());
            if (leftMargin > leftLimit) {
              if ((h.arrowView.getWidth() + leftMargin + leftLimit) > viewRect.width()) {
                leftMargin = viewRect.width() - h.arrowView.getWidth() - leftLimit;
              }
            } else {
              leftMargin = leftLimit;
            }
            x = leftMargin;
            y = (float)h.arrowView.getTop() + (arrowDirection != 3 ? 1 : -1);
          }
          h.arrowView.setX((int) x);
          h.arrowView.setY((int) y);
          h.popupWindow.getContentView().requestLayout();
        }
      }

      case 3 -> {
        if (h.popupWindow != null && !h.dismissed) {
          ViewUtils.removeGlobalLayoutListener(h.popupWindow.getContentView(), this);
          // The content is made visible only here, after the stage that registered this listener
          // has run.
          h.contentLayout.setVisibility(View.VISIBLE);
        }
      }

      default -> {
        if (h.popupWindow != null && !h.dismissed) {
          ViewUtils.removeGlobalLayoutListener(h.popupWindow.getContentView(), this);
          if (h.animated) {
            // The animation runs on the gravity's axis: vertical for TOP and BOTTOM, horizontal
            // otherwise. It moves from -animationPadding to +animationPadding and back.
            String translation = (h.gravity == Gravity.TOP || h.gravity == Gravity.BOTTOM) ? "translationY" : "translationX";
            ObjectAnimator forwardAnim = ObjectAnimator.ofFloat(h.contentLayout, translation, -h.animationPadding, h.animationPadding);
            forwardAnim.setDuration(h.animationDuration);
            forwardAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            ObjectAnimator backwardAnim = ObjectAnimator.ofFloat(h.contentLayout, translation, h.animationPadding, -h.animationPadding);
            backwardAnim.setDuration(h.animationDuration);
            backwardAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            h.animator = new AnimatorSet();
            h.animator.playSequentially(forwardAnim, backwardAnim);
            h.animator.addListener(h.animatorRestartListener);
            h.animator.start();
          }
          h.popupWindow.getContentView().requestLayout();
        }
      }
    }
  }
}
