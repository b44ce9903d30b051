/*
 * Builds a horizontal, centred row of plain views, one per indicator, each painted with a
 * rounded-rectangle drawable. The first view gets dotColorSelected and the rest get
 * dotColorNormal. The size fields are dp values that are converted to pixels only when
 * setupIndicators runs, so changing them afterwards has no effect until the next rebuild.
 */
package com.hk.draberex.startpage.startpage.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class IndicatorLinearView constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {
    var dotColorNormal = Color.LTGRAY
    var dotColorSelected = Color.DKGRAY
    var dotWidth = 8
    var dotHeight = 8
    var dotSpaceMargin = 4
    var cornerRadiusDot = 8

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Truncates toward zero. For example, 8 dp at density 2.75 gives 22.0, which becomes 22 px,
     * and at density 1.5 gives 12 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    fun setupIndicators(count: Int) {
        // Clears the previous dots so that repeated calls replace the row instead of appending to
        // it. A count of zero or less leaves the row empty.
        removeAllViews()
        for (i in 0 until count) {
            val dot =
                View(context).apply {
                    // The width is MATCH_PARENT with weight 1f, so the dots split the row width
                    // equally. The drawable's setSize only sets its intrinsic size, not the drawn
                    // width.
                    layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(dotHeight), 1f).apply {
                            marginStart = dpToPx(dotSpaceMargin)
                            marginEnd = dpToPx(dotSpaceMargin)
                        }
                    // The first dot starts out selected
                    val isSelected = i == 0
                    background =
                        GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            // The radius is passed without dpToPx, so it is in raw pixels, unlike
                            // the other size fields.
                            cornerRadius = cornerRadiusDot.toFloat()
                            setColor(if (isSelected) dotColorSelected else dotColorNormal)
                            setSize(
                                dpToPx(dotWidth),
                                dpToPx(dotHeight),
                            )
                        }
                }
            addView(dot)
        }
    }
}
