package com.android.messenger.color.core.ui.views.custom;

import android.view.View;

import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.q1_2;
import androidx.recyclerview.widget.x0_2;
import androidx.recyclerview.widget.y0_2;

/**
 * A snap helper that snaps the center of the target view to the center of the container.
 */
public class CenterPagerSnapHelper extends a1_2 {

    // Helpers for horizontal and vertical layouts, lazily initialized
    private y0_2 mHorizontalHelper;
    private y0_2 mVerticalHelper;

    /**
     * Positive means the child center lies past the container center. Example: left 100 and width
     * 200 give 200. With k() 0 and l() 300 the container center is 150, so the result is 50. Odd
     * sizes halve rounding down.
     */
    private int distanceToCenter(q1_2 layoutManager, View targetView, y0_2 helper) {
        int childCenter = targetView.getLeft()
                + (targetView.getMeasuredWidth() / 2);
        int containerCenter = helper.k() + (helper.l() / 2);
        return childCenter - containerCenter;
    }

    private y0_2 getHorizontalHelper(q1_2 layoutManager) {
        // Created once and reused. Later calls keep this helper even if a different layoutManager
        // is passed.
        if (mHorizontalHelper == null) {
            // 0 is passed for the horizontal helper and 1 for the vertical one.
            mHorizontalHelper = new x0_2(layoutManager, 0);
        }
        return mHorizontalHelper;
    }

    private y0_2 getVerticalHelper(q1_2 layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = new x0_2(layoutManager, 1);
        }
        return mVerticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(q1_2 layoutManager, View targetView) {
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
