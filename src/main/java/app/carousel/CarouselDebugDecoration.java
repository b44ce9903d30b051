/*
 * Item decoration that draws one line per keyline over the carousel after its items are drawn.
 * Whether the line is vertical or horizontal depends on the layout manager's s() result, and its
 * ends come from the helper c. The keyline list is fixed when the object is constructed.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f2_2;
import androidx.recyclerview.widget.m1_2;

import app.res.Dimens;

import colors.ColorMath;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends m1_2 {
    public final List keylines = Collections.unmodifiableList(new ArrayList());
    public final Paint keylinePaint = new Paint();

    public CarouselDebugDecoration() {
        // Starting width and colour; onDrawOver overrides both before drawing each line.
        this.keylinePaint.setStrokeWidth(5.0f);
        this.keylinePaint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, f2_2 state) {
        super.onDrawOver(canvas, recyclerView, state);
        Paint paint = this.keylinePaint;
        // Width comes from a dimension resource and replaces the constructor's 5-pixel value.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(Dimens.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            keyline.getClass();
            ThreadLocal threadLocal = ColorMath.threadLocal;
            // f is the weight of the first colour in the blend below; the second colour gets
            // weight 0.
            float f = 1.0f - 0.0f;
            // Each channel is blended linearly, start * f + end * 0. With f = 1, a channel of 255
            // in the first colour and 0 in the second gives 255 * 1 + 0 * 0 = 255, so the result
            // equals the first colour.
            paint.setColor(Color.argb((int) ((((float) Color.alpha(-65281)) * f) + (((float) Color.alpha(-16776961)) * 0.0f)), (int) ((((float) Color.red(-65281)) * f) + (((float) Color.red(-16776961)) * 0.0f)), (int) ((((float) Color.green(-65281)) * f) + (((float) Color.green(-16776961)) * 0.0f)), (int) ((((float) Color.blue(-65281)) * f) + (((float) Color.blue(-16776961)) * 0.0f))));
            // When true, the line runs vertically at x = 0 from the helper's start padding to its
            // end. Otherwise it runs horizontally at y = 0 from the helper's start to its end
            // bound.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).s()) {
                float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).c.getStartPadding();
                float bottom = ((CarouselLayoutManager) recyclerView.getLayoutManager()).c.getEnd();
                keyline.getClass();
                keyline.getClass();
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                float left = ((CarouselLayoutManager) recyclerView.getLayoutManager()).c.getStart();
                float right = ((CarouselLayoutManager) recyclerView.getLayoutManager()).c.getEndBound();
                keyline.getClass();
                keyline.getClass();
                canvas.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
