/*
 * Fills a triangle pointing one of four ways with a single paint color, instead of the whole
 * rectangle a ColorDrawable paints. The path is rebuilt from the bounds on each bounds change, and
 * lazily on draw when none exists yet. Color, alpha and color filter all go to the paint, which
 * draw() and getOpacity() read.
 */
package app.home.navigation;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

public final class PolygonColorDrawable extends ColorDrawable {

    public final Paint paint;
    public final int direction;
    public Path path;

    public PolygonColorDrawable(int color, int direction) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        this.direction = direction;
    }

    /**
     * Points use width and height measured from (0,0), not the bounds' left and top, so the
     * triangle sits at the canvas origin. A direction outside 0 to 3 leaves an empty path, so
     * nothing is drawn. For example, 100x40 bounds with direction 0 give (100,40), (0,20),
     * (100,0), a triangle whose apex is at the middle of the left edge. Integer division rounds
     * down, so a height of 41 also puts the apex at y 20.
     */
    public synchronized void buildPath(Rect bounds) {
        path = new Path();
        switch (direction) {
            case 0:// start
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(bounds.width(), 0);
                path.lineTo(bounds.width(), bounds.height());
                break;
            case 1: //top
                path.moveTo(0, bounds.height());
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height());
                break;
            case 2: //end
                path.moveTo(0, 0);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0, bounds.height());
                path.lineTo(0, 0);
                break;
            // The apex is at the middle of the bottom edge, with the base along the top.
            case 3:
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0);
                path.lineTo(0, 0);
                break;
        }
        // The last lineTo already returns to the start point, so close() only marks the contour
        // closed.
        path.close();
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // A draw that comes before any bounds change still gets a path, built from the current
        // bounds.
        if (path == null) buildPath(getBounds());
        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }
        // The top byte of the ARGB color is its alpha. For example, 0x80FF0000 gives 128, which is
        // reported as translucent.
        final int alpha = (paint.getColor() >>> 24);
        return switch (alpha) {
            case 0 -> PixelFormat.TRANSPARENT;
            case 255 -> PixelFormat.OPAQUE;
            default -> PixelFormat.TRANSLUCENT;
        };
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }
}
