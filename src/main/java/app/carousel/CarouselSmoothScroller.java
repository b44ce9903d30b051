/*
 * Smooth scroller for a CarouselLayoutManager that takes the direction toward a target position
 * from the manager's computeScrollVectorForPosition.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.t0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends t0_2 {

    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final PointF a(int i) {
        return this.layoutManager.computeScrollVectorForPosition(i);
    }

    /**
     * Both offset callbacks return 0 for any view; the getClass call only throws if the manager is
     * null.
     */
    @Override
    public final int f(int i, View view) {
        this.layoutManager.getClass();
        return 0;
    }

    @Override
    public final int g(int i, View view) {
        this.layoutManager.getClass();
        return 0;
    }
}
