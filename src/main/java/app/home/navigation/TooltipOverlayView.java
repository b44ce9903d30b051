/*
 * Draws a dimmed full-size layer with a hole over an anchor view. The layer is rendered into a
 * cached bitmap. That bitmap is rebuilt after each layout or when it is missing or recycled, and
 * it is copied to the canvas on every draw.
 */
package app.home.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import app.res4.IntegerRes;
import enums.ViewUtils;

public final class TooltipOverlayView extends View {

  /**
   * This is a resource id, not the alpha itself; the value is read from resources at draw time.
   */
  public static final int OVERLAY_ALPHA = IntegerRes.simpletooltip_overlay_alpha;

  public final float cornerRadius;
  public final float padding;
  public final int shape;
  public final int overlayColor;
  public boolean              dirty = true;
  public Bitmap               bitmap;
  public View                 anchorView;

  public TooltipOverlayView (Context context, View anchorView, int shape, float padding, int overlayColor) {
    super(context);
    this.anchorView = anchorView;
    this.padding = padding;
    this.shape = shape;
    this.overlayColor = overlayColor;
    this.cornerRadius = 0.0F;
  }

  @Override
  public final boolean isInEditMode() {

    return true;
  }

  public View getAnchorView () {

    return anchorView;
  }

  public void setAnchorView(View anchorView) {
    this.anchorView = anchorView;
    invalidate();
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Size or anchor position may have changed, so the next draw rebuilds the bitmap.
    dirty = true;
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
    if (dirty || bitmap == null || bitmap.isRecycled()) {
      int canvasWidth = getMeasuredWidth();
      int canvasHeight = getMeasuredHeight();
      // With no measured size no bitmap is made, and nothing is drawn until a later layout gives
      // one.
      if (canvasWidth > 0 && canvasHeight > 0) {
        if (bitmap != null && !bitmap.isRecycled()) {
          // The old bitmap is released before a new one of the current size is allocated.
          bitmap.recycle();
        }
        bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas originalCanvas = new Canvas(bitmap);
        RectF canvasRect = new RectF(0, 0, canvasWidth, canvasHeight);
        Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraserPaint.setColor(overlayColor);
        eraserPaint.setAntiAlias(true);
        eraserPaint.setAlpha(getResources().getInteger(OVERLAY_ALPHA));
        originalCanvas.drawRect(canvasRect, eraserPaint);
        // Cut the padded anchor area out of the dimmed overlay
        eraserPaint.setColor(0x00000000);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        RectF anchorViewRect = ViewUtils.rectOnScreen(anchorView);
        RectF anchorRect = ViewUtils.rectOnScreen(this);
        // The anchor position is made relative to this view. For example, an anchor at screen
        // (100, 300) sized 80 by 40, with this view at (0, 50) and padding 10, gives a hole from
        // (90, 240) to (190, 300).
        float eraserLeft = anchorViewRect.left - anchorRect.left;
        float eraserTop = anchorViewRect.top - anchorRect.top;
        RectF eraseRect = new RectF(eraserLeft - padding, eraserTop - padding, eraserLeft + anchorView.getMeasuredWidth() + padding, eraserTop + anchorView.getMeasuredHeight() + padding);
        // Shape 1 cuts a rectangle, 2 a rounded rectangle, and any other value an oval.
        if (shape == 1) {
          originalCanvas.drawRect(eraseRect, eraserPaint);
        } else if (shape == 2) {
          originalCanvas.drawRoundRect(eraseRect, cornerRadius, cornerRadius, eraserPaint);
        } else {
          originalCanvas.drawOval(eraseRect, eraserPaint);
        }
        dirty = false;
      }
    }
    if (bitmap != null && !bitmap.isRecycled()) {
      canvas.drawBitmap(bitmap, 0, 0, null);
    }
  }
}
