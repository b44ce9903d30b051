/*
 * Lays out bottom-navigation item views in a single row, sized from the menu's visible item count
 * and four dimension limits read at construction. onMeasure fills O with one width per child, zero
 * for gone ones, either splitting the width evenly or, in shifting mode, giving the selected item
 * a wider slot. It then measures each child exactly at that width and sums the widths. onLayout
 * places the measured children edge to edge, from the right when the layout direction is
 * right-to-left.
 */
package ha;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import o.m_2;

import xa.e_2;

public final class BottomNavigationMenuView extends e_2 {
    /**
     * L and M cap and floor the selected item's width in shifting mode; L also caps every slot in
     * the even split.
     */
    public final int L;
    public final int M;
    /**
     * Shifting mode needs this flag set and a label visibility mode that calls for it.
     */
    public boolean N;
    /**
     * Per-child widths from the last onMeasure, indexed like the children.
     */
    public final ArrayList O = new ArrayList();
    public final int J;
    public final int K;

    public BottomNavigationMenuView(Context context) {
        super(context);
        // -2 is WRAP_CONTENT and gravity 17 is CENTER.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 17;
        setLayoutParams(params);
        Resources res = getResources();
        this.J = res.getDimensionPixelSize(ba.e_2.design_bottom_navigation_item_max_width);
        this.K = res.getDimensionPixelSize(ba.e_2.design_bottom_navigation_item_min_width);
        this.L = res.getDimensionPixelSize(ba.e_2.design_bottom_navigation_active_item_max_width);
        this.M = res.getDimensionPixelSize(ba.e_2.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // 8 is View.GONE; gone children take no space.
            if (child.getVisibility() != 8) {
                // 1 is LAYOUT_DIRECTION_RTL, so items fill leftward from the right edge.
                if (getLayoutDirection() == 1) {
                    child.layout((width - used) - child.getMeasuredWidth(), 0, width - used, height);
                } else {
                    child.layout(used, 0, child.getMeasuredWidth() + used, height);
                }
                used += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        m_2 menu = getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int visibleCount = menu.l().size();
        int totalCount = getChildCount();
        this.O.clear();
        int inactiveItemHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        int labelVisibilityMode = getLabelVisibilityMode();
        // Mode -1 turns on shifting only with more than three visible items; mode 0 always turns
        // it on.
        boolean manyItems = labelVisibilityMode == -1 ? visibleCount > 3 : labelVisibilityMode == 0;
        int childWidth;
        if (!manyItems || !this.N) {
            // Worked example: width 1000, three visible items, L at least 333: each slot is 333
            // and extra is 1, so the first visible child gets 334.
            childWidth = Math.min(width / (visibleCount == 0 ? 1 : visibleCount), this.L);
            int extra = width - (visibleCount * childWidth);
            for (int i = 0; i < totalCount; i++) {
                int i2;
                if (getChildAt(i).getVisibility() != 8) {
                    int activeChildWidth = childWidth;
                    if (extra > 0) {
                        extra--;
                        i2 = activeChildWidth + 1;
                    } else {
                        i2 = activeChildWidth;
                    }
                } else {
                    i2 = 0;
                }
                this.O.add(Integer.valueOf(i2));
            }
        } else {
            // Shifting mode: the selected item gets a wider slot than the others.
            int activeItemWidth;
            View activeChild = getChildAt(getSelectedItemPosition());
            int activeMeasuredWidth = this.M;
            if (activeChild.getVisibility() != 8) {
                activeChild.measure(MeasureSpec.makeMeasureSpec(this.L, MeasureSpec.AT_MOST), inactiveItemHeightSpec);
                activeMeasuredWidth = Math.max(this.M, activeChild.getMeasuredWidth());
            }
            int inactiveCount = visibleCount - (activeChild.getVisibility() != 8 ? 1 : 0);
            // Clamped so that each inactive item can still get at least K.
            activeMeasuredWidth = Math.min(width - (this.K * inactiveCount), Math.min(activeMeasuredWidth, this.L));
            activeItemWidth = width - activeMeasuredWidth;
            // Inactive slots are capped at J; leftover pixels then go one each to the first
            // visible children in order, the selected one included.
            childWidth = Math.min(activeItemWidth / (inactiveCount == 0 ? 1 : inactiveCount), this.J);
            int extra = activeItemWidth - (inactiveCount * childWidth);
            for (int i = 0; i < totalCount; i++) {
                int i3;
                if (getChildAt(i).getVisibility() != 8) {
                    if (i == getSelectedItemPosition()) {
                        i3 = activeMeasuredWidth;
                    } else {
                        i3 = childWidth;
                    }
                    if (extra > 0) {
                        i3++;
                        extra--;
                    }
                } else {
                    i3 = 0;
                }
                this.O.add(Integer.valueOf(i3));
            }
        }
        int w = 0;
        for (int i = 0; i < totalCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                child.measure(MeasureSpec.makeMeasureSpec(((Integer) this.O.get(i)).intValue(), MeasureSpec.EXACTLY), inactiveItemHeightSpec);
                // Writes the exact measured width back into the child's layout params.
                child.getLayoutParams().width = child.getMeasuredWidth();
                w += child.getMeasuredWidth();
            }
        }
        // The measured width is the sum of child widths and can be less than the available width
        // when the caps apply.
        setMeasuredDimension(w, MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.N = itemHorizontalTranslationEnabled;
    }
}
