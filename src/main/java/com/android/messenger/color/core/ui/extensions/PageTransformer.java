package com.android.messenger.color.core.ui.extensions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer chosen by type: type 0 delegates to ViewPage2Kt,
 * any other type scales pages vertically toward the current one.
 */
public final class PageTransformer implements ViewPager2.PageTransformer {

    public PageTransformer(int value) {
        this.type = value;
    }

    public final int type;

    @Override
    public final void transformPage(View view, float position) {
        // Any non-zero type takes the default branch.
        switch (type) {
            case 0:
                ViewPage2Kt.applyCarouselScale(view, position);
                return;
            default:
                // Current page keeps full height, neighbours shrink to 0.85
                view.setScaleY((1 - Math.abs(position)) * 0.15F + 0.85F);
                return;
        }
    }
}
