/*
 * Wraps ViewPager's three-method page change listener so callers give only a callback for the
 * newly selected page index; scroll progress and scroll state changes are ignored.
 */
package com.android.messenger.color.core.ui.extensions

import androidx.viewpager.widget.ViewPager

fun ViewPager.onPageChangeListener(pageChangedAction: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            pageChangedAction.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    })
}
