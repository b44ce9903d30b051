/*
 * Gives a ViewPager2 a carousel look in which neighbouring pages stay visible and drawn, a margin
 * separates them, and, optionally, each page shrinks vertically the farther it sits from the
 * center.
 */
package com.android.messenger.color.core.ui.extensions

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

fun applyCarouselScale(page: View, position: Float) {
    // At position 0 the scale is 1, and at ±1 it is 0.8, so an adjacent page is 80% as tall; at ±2
    // it drops to 0.6.
    page.scaleY = 0.8f + (1f - abs(position)) * 0.2f
}

fun ViewPager2.addCarouselEffect(isScaleY:Boolean = true) {
    clipChildren = false
    clipToPadding = false
    offscreenPageLimit = 2
    (getChildAt(0) as RecyclerView).apply {
        overScrollMode = View.OVER_SCROLL_NEVER}

    val pageTransformer = CompositePageTransformer().apply {
        addTransformer(MarginPageTransformer((20 * Resources.getSystem().displayMetrics.density).toInt()))

        if (isScaleY) {
            addTransformer { child, position -> applyCarouselScale(child, position) }
        }
    }

    setPageTransformer(pageTransformer)
}
