/*
 * A ViewPager for dialogs that sizes itself to its tallest page and can have swiping switched off
 * through allowSwiping.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyDialogViewPager : ViewPager {
    var allowSwiping: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false never takes touches from child views, so a swipe pages only when no
        // child consumes it.
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxChildHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // UNSPECIFIED height lets each page report its natural height; pages of 120 and 200 px
            // give a 200 px pager, and no pages give 0.
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val height = childView.measuredHeight
            if (height > maxChildHeight) {
                maxChildHeight = height
            }
        }

        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!allowSwiping) {
            return false
        }

        try {
            return super.onTouchEvent(ev)
        } catch (e: Exception) {
            return false
        }
    }
}
