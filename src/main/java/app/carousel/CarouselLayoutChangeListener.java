/*
 * Watches a view's layout and, only when its bounds change, posts a DelayedTask for the carousel
 * layout manager onto the view's message queue.
 */
package app.carousel;

import tasks.DelayedTask;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {

    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // Only react when the bounds actually changed.
        if ((left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)) {
            // Posting runs the task later on the UI thread rather than inside the layout callback.
            view.post(new DelayedTask(layoutManager, 27));
        }
    }
}
