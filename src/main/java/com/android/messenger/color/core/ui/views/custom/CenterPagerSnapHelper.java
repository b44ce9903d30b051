package com.android.messenger.color.core.ui.views.custom;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

/**
 * A snap helper that snaps the center of the target view to the center of the container.
 */
public class CenterPagerSnapHelper extends PagerSnapHelper {

    // Helpers for horizontal and vertical layouts, lazily initialized
    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;

    /**
     * Positive means the child center lies past the container center. Example: start 100 and size
     * 200 give 200. With start 0 and total space 300 the container center is 150, so the result is 50. Odd
     * sizes halve rounding down.
     */
    private int distanceToCenter(LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerCenter = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        return childCenter - containerCenter;
    }

    private OrientationHelper getHorizontalHelper(LayoutManager layoutManager) {
        // Created once and reused. Later calls keep this helper even if a different layoutManager
        // is passed.
        if (mHorizontalHelper == null) {
            // 0 is passed for the horizontal helper and 1 for the vertical one.
            mHorizontalHelper = OrientationHelper.createOrientationHelper(layoutManager, 0);
        }
        return mHorizontalHelper;
    }

    private OrientationHelper getVerticalHelper(LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createOrientationHelper(layoutManager, 1);
        }
        return mVerticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View targetView) {
        // out[0] is the x distance and out[1] the y distance. An axis the layout manager can't
        // scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }
}
