/*
 * Draws a saturation/value square for one hue. A vertical white-to-black gradient is multiplied
 * with a horizontal white-to-hue gradient, and the result fills the whole view. The hue lives in
 * the HSV array and is changed through setHue, which invalidates the view so onDraw rebuilds the
 * horizontal shader. The vertical shader is rebuilt only on the first draw, when paint is still
 * null, and later draws reuse it.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class ColorPickerSquare(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var paint: Paint? = null

    var luar: Shader = LinearGradient(
        0f, 0f,
        0f, measuredHeight.toFloat(),
        Color.WHITE, Color.BLACK,
        Shader.TileMode.CLAMP
    )

    val color = floatArrayOf(1f, 1f, 1f)


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (paint == null) {
            paint = Paint()
            luar = LinearGradient(
                0f, 0f,
                0f, measuredHeight.toFloat(),
                Color.WHITE, Color.BLACK,
                Shader.TileMode.CLAMP
            )
        }

        // Saturation and value stay 1, so the result is the pure hue; for example, hue 120 gives
        // opaque green.
        val rgb = Color.HSVToColor(color)

        val dalam: Shader = LinearGradient(
            0f, 0f,
            measuredWidth.toFloat(), 0f,
            Color.WHITE, rgb,
            Shader.TileMode.CLAMP
        )

        // Multiply keeps the horizontal colours on the top row and darkens them toward black at
        // the bottom.
        val overlay: Shader = ComposeShader(luar, dalam, PorterDuff.Mode.MULTIPLY)

        paint!!.shader = overlay

        canvas.drawRect(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            paint!!
        )
    }

    fun setHue(h: Float) {
        color[0] = h
        invalidate()
    }
}
