/*
 * Turns off swipe paging by letting touch events reach ViewPager only while enabled is true. Since
 * enabled is private, starts false and is not changed in this class, pages move only through code.
 * Exceptions from the base handlers are swallowed and reported as unhandled.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager as BaseViewPager

class MyViewPager : BaseViewPager {

    private var enabled: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            if(enabled)
            return super.onInterceptTouchEvent(ev)
        } catch (ex: Exception) {
        }
        // Reached when disabled or after an exception, so the parent views get the event instead.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            if(enabled)
            return super.onTouchEvent(ev)
        } catch (ex: Exception) {
        }
        return false
    }
}
