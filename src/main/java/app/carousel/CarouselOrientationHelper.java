/*
 * Supplies the carousel's bounds from its layout manager, switched on mode. Mode 0 applies left
 * and right padding, leaves the top at 0 and the bottom at the full height, and has a scroll
 * extent of 0. Any other mode applies top and bottom padding and leaves the left at 0 and the
 * right at the full width. Only the second constructor sets mode and layoutManager, and every
 * getter needs both.
 */
package app.carousel;

import androidx.recyclerview.widget.q1_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper {
    public final int orientation;

    public CarouselLayoutManager layoutManager;
    public int mode;

    public CarouselOrientationHelper(int orientation) {
        this.orientation = orientation;
    }

    public CarouselOrientationHelper(CarouselLayoutManager type, int flag) {
        this(getOrientation(flag));
        mode = flag;
        layoutManager = type;
    }

    // Mode 1 maps to orientation 0, every other mode to orientation 1.
    private static int getOrientation(int flag) {
        if (flag == 1) {
            return 0;
        }
        return 1;
    }

    /**
     * For example, a height of 800 with bottom padding 40 gives 800 in mode 0 and 760 in any other
     * mode.
     */
    public final int getEnd() {

        switch (mode) {
            case 0:
                return layoutManager.getHeight();
            default:
                break;
        }

        q1_2 manager = layoutManager;
        return manager.getHeight() - manager.getPaddingBottom();
    }

    public final int getStart() {

        switch (mode) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                break;
        }

        return 0;
    }

    public final int getEndBound() {

        switch (mode) {
            case 0:
                q1_2 manager = layoutManager;
                return manager.getWidth() - manager.getPaddingRight();
            default:
                break;
        }

        return layoutManager.getWidth();
    }

    /**
     * Non-zero only outside mode 0 and when t() is true, in which case it is the full width.
     */
    public final int getScrollExtent() {

        switch (mode) {
            case 0: {
                return 0;
            }
            default: {
                CarouselLayoutManager manager = layoutManager;
                return manager.t() ? manager.getWidth() : 0;
            }
        }
    }

    public final int getStartPadding() {

        switch (mode) {
            case 0:
                return 0;
            default:
                break;
        }

        return layoutManager.getPaddingTop();
    }

}
