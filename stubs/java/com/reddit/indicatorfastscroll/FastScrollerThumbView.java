// Stand-in for reddit's IndicatorFastScroll library (com.reddit.indicatorfastscroll), which no registry serves here.
// Only the members the project calls: a round bubble beside a FastScrollerView that shows the letter under the
// finger while the column is touched.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws a fixed 40 dp gray circle with 20 sp white text; the library's thumb view reads its thumb
 * color, icon color and text appearance from XML attributes, which this stub ignores apart from
 * passing attrs to FrameLayout.
 */
public class FastScrollerThumbView extends FrameLayout implements FastScrollerView.ItemIndicatorSelectedCallback {

    private final TextView thumb;
    private final GradientDrawable thumbBackground = new GradientDrawable();

    public FastScrollerThumbView(Context context) {
        this(context, null);
    }

    public FastScrollerThumbView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        thumbBackground.setShape(GradientDrawable.OVAL);
        thumbBackground.setColor(Color.GRAY);
        thumb = new TextView(context);
        thumb.setGravity(Gravity.CENTER);
        thumb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        thumb.setTextColor(Color.WHITE);
        thumb.setBackground(thumbBackground);
        thumb.setVisibility(INVISIBLE);
        addView(thumb, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    /** Follows fastScrollerView: shown while it is touched, at the height of the selected letter. */
    public void setupWithFastScroller(@NonNull FastScrollerView fastScrollerView) {
        fastScrollerView.getItemIndicatorSelectedCallbacks().add(this);
        fastScrollerView.touchStateListener = touched -> thumb.setVisibility(touched ? VISIBLE : INVISIBLE);
    }

    public void setTextColor(int color) {
        thumb.setTextColor(color);
    }

    public void setThumbColor(@NonNull ColorStateList color) {
        thumbBackground.setColor(color);
    }

    @Override
    public void onItemIndicatorSelected(@NonNull FastScrollItemIndicator indicator, int indicatorCenterY,
            int itemPosition) {
        thumb.setText(indicator instanceof FastScrollItemIndicator.Text
                ? ((FastScrollItemIndicator.Text) indicator).text : "");
        float top = indicatorCenterY - thumb.getHeight() / 2f;
        thumb.setTranslationY(Math.max(0f, Math.min(top, getHeight() - thumb.getHeight())));
    }
}
