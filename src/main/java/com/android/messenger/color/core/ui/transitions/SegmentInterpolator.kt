package com.android.messenger.color.core.ui.transitions

import android.animation.TimeInterpolator

/**
 * A time interpolator which maps the whole input range onto the [start, end] segment
 * of a base interpolator and rescales the result so that it runs from 0 to 1.
 */
class SegmentInterpolator(
    val base: TimeInterpolator,
    val start: Float = 0f,
    val end: Float = 1f
) : TimeInterpolator {

    private val offset = base.getInterpolation(start)
    private val xRatio = (end - start)
    private val yRatio = base.getInterpolation(end) - offset

    /**
     * Example with a linear base, start 0.2 and end 0.6: input 0.5 reads base(0.4), and (0.4 -
     * 0.2) / 0.4 gives 0.5. If base gives the same value at start and end, yRatio is 0 and the
     * result is not finite.
     */
    override fun getInterpolation(input: Float) =
        (base.getInterpolation(start + xRatio * input) - offset) / yRatio
}
