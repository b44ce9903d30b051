/*
 * Paints a row of dots straight onto the canvas, with one selected dot stretched by dotScaleX and
 * dotScaleY and coloured selectedColor. While positionOffset is nonzero, the selected dot and the
 * next one trade size and colour in proportion to the offset. configure writes the style fields,
 * resizes the layout through updateLayoutSize and then redraws. updateLayoutSize needs
 * layoutParams to be set already.
 */
package com.hk.draberex.startpage.startpage.dotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.hk.draberex.ads.provider.common.AdsUtils
import kotlin.math.abs
import app.conversation.listeners.ListChangeObserver
import pager.PageChangeCallback

class SimpleDotsIndicator(context: Context, attrs: AttributeSet) : View(context, attrs) {
    @JvmField var dotsCount = 0
    var selectedPosition = 0
    var positionOffset = 0f
    @JvmField var viewPager: ViewPager2? = null

    var dotSize = AdsUtils.dpToPx(10, context)
    var dotSpacing = AdsUtils.dpToPx(8, context)
    var dotScaleX = 2.5f
    var dotScaleY = 1f
    var unselectedColor = Color.GRAY
    var selectedColor = Color.BLACK
    var gravity = Gravity.START

    val paint = Paint().apply { isAntiAlias = true }
    /**
     * Both helpers receive this view and the value 4.
     */
    val pageChangeCallback = PageChangeCallback(this, 4)
    val dataObserver = ListChangeObserver(this, 4)


    companion object {
        @JvmStatic
        fun configure(
            indicator: SimpleDotsIndicator,
            size: Int,
            spacing: Int,
            unselected: Int,
            selected: Int,
            scaleX: Float,
            scaleY: Float,
            defaultsMask: Int,
        ) {
            // Bits 0x10 and 0x20 fall back to the default scale of 1f
            val final_scaleX = if (defaultsMask and 0b0000000000010000 != 0) 1f else scaleX
            val final_scaleY = if (defaultsMask and 0b0000000000100000 != 0) 1f else scaleY
            indicator.dotSize = size
            indicator.dotSpacing = spacing
            indicator.dotScaleX = final_scaleX
            indicator.dotScaleY = final_scaleY
            indicator.unselectedColor = unselected
            indicator.selectedColor = selected
            // Gravity is always reset to START here, whatever it was before, so the centring
            // branch in onDraw is skipped after configure.
            indicator.gravity = Gravity.START
            indicator.updateLayoutSize()
            indicator.invalidate()
        }

        @JvmStatic
        fun blendColors(
            ratio: Float,
            colorFrom: Int,
            colorTo: Int,
        ): Int {
            // Interpolates each channel linearly: ratio 0 gives colorFrom and ratio 1 gives
            // colorTo. For example, alpha from 0 to 255 at ratio 0.5 gives 127.5, which truncates
            // to 127.
            val a = ((Color.alpha(colorTo) - Color.alpha(colorFrom)) * ratio + Color.alpha(colorFrom)).toInt()
            val r = ((Color.red(colorTo) - Color.red(colorFrom)) * ratio + Color.red(colorFrom)).toInt()
            val g = ((Color.green(colorTo) - Color.green(colorFrom)) * ratio + Color.green(colorFrom)).toInt()
            val b = ((Color.blue(colorTo) - Color.blue(colorFrom)) * ratio + Color.blue(colorFrom)).toInt()
            return Color.argb(a, r, g, b)
        }
    }

    fun updateLayoutSize() {
        (layoutParams as ViewGroup.LayoutParams).apply {
            // Adds 4 px of headroom. For example, dotSize 20 and dotScaleY 1 give 24.
            height = (dotSize * dotScaleY + 4).toInt()
            // Reserves the stretched width for every dot. For example, 5 dots with dotSize 20,
            // dotScaleX 2.5 and spacing 16 give (50 + 16) × 5 = 330.
            width = ((dotSize * dotScaleX + dotSpacing) * dotsCount).toInt()
            layoutParams = this // trigger layout update
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewHeight = height.toFloat()
        val viewWidth = width.toFloat()
        val centerY = viewHeight / 2f
        var startX = 0f

        if (gravity == Gravity.CENTER) {
            val totalWidth = dotsCount * dotSize + (dotsCount - 1) * dotSpacing
            // With 5 dots, dotSize 20 and spacing 16, totalWidth is 164 and the drawn row is 50 +
            // 144 = 194. In a 330 px view, the row therefore starts at 68.
            startX = (viewWidth - (dotSize * dotScaleX + (totalWidth - dotSize))) / 2
        }

        // This is the extra width at full selection. For example, 20 × 1.5 = 30.
        val baseWidth = dotSize * (dotScaleX - 1)
        val baseHeight = dotSize * (dotScaleY - 1)

        // Draw dots
        var x = startX
        for (i in 0 until dotsCount) {
            if (i == selectedPosition) {
                // An offset of 0 gives full stretch. An offset of 0.3 gives a scale of 0.7, so the
                // width is 20 + 30 × 0.7 = 41.
                val scale = 1 - positionOffset
                val width = dotSize + baseWidth * scale
                val height = dotSize + baseHeight * scale

                val top = centerY - height / 2
                val bottom = centerY + height / 2
                paint.color = blendColors(scale, unselectedColor, selectedColor)

                // Equal scales give an oval, which is a circle when both are 1. Otherwise the dot
                // is a pill whose corner radius is half its height.
                if (dotScaleX == dotScaleY) {
                    canvas.drawOval(x, top, x + width, bottom, paint)
                } else {
                    canvas.drawRoundRect(x, top, x + width, bottom, height / 2, height / 2, paint)
                }

                x += width + dotSpacing
            } else if (i == selectedPosition + (positionOffset / positionOffset).toInt()) {
                // At an offset of 0.3 the width is 20 + 30 × 0.3 = 29. Together with the selected
                // dot's 41, this gives 70 = 2 × 20 + 30, so the row width stays constant during a
                // swipe.
                val scale = abs(positionOffset)
                val width = dotSize + baseWidth * scale
                val height = dotSize + baseHeight * scale

                val top = centerY - height / 2
                val bottom = centerY + height / 2
                paint.color = blendColors(scale, unselectedColor, selectedColor)

                if (dotScaleX == dotScaleY) {
                    canvas.drawOval(x, top, x + width, bottom, paint)
                } else {
                    canvas.drawRoundRect(x, top, x + width, bottom, height / 2, height / 2, paint)
                }

                x += width + dotSpacing
            } else {
                // All other dots ignore the scale factors and stay circles of dotSize.
                paint.color = unselectedColor
                val top = centerY - dotSize / 2f
                val bottom = centerY + dotSize / 2f
                canvas.drawOval(x, top, x + dotSize, bottom, paint)
                x += dotSize + dotSpacing
            }
        }
    }
}
