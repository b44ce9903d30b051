package com.android.messenger.color.core.ui.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.designsystem.R
import kotlin.math.abs

/**
 * The trimmed text of the view.
 */
fun TextView.getValue(): String = text.toString().trim()

/**
 * How many characters the first line of the laid-out text holds (0 before layout).
 */
fun TextView.getLineOneCount(): Int {
    val textLayout = layout ?: return 0
    return if (textLayout.lineCount > 0) textLayout.getLineEnd(0) - textLayout.getLineStart(0) else 0
}

/**
 * Calls [onTextChangedAction] with the new text after every edit.
 */
fun TextView.onTextChangeListener(onTextChangedAction: (newText: String) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onTextChangedAction(s.toString())
        }
    })

/**
 * Text size in pixels for the font size chosen in the settings (0 small ... 4 largest).
 */
fun Context.getTextSize(): Float = when (config.fontSize) {
    0 -> resources.getDimension(R.dimen.smaller_text_size)
    1 -> resources.getDimension(R.dimen.bigger_text_size)
    2 -> resources.getDimension(R.dimen.biggest_text_size)
    3 -> resources.getDimension(R.dimen.extra_big_text_size)
    else -> resources.getDimension(R.dimen.extra_big_text_size) * 1.15f
}

/**
 * Draws a [width] px border of [color] round the drawable (its first layer for a layer list).
 */
fun Drawable.applyBorderColorFilter(width: Int, color: Int) {
    val shape = when (val drawable = mutate()) {
        is GradientDrawable -> drawable
        is LayerDrawable -> if (drawable.numberOfLayers > 0) drawable.getDrawable(0) as? GradientDrawable else null
        else -> null
    }
    shape?.setStroke(width, color)
}

/**
 * Tints the background with [selectedColor] while the view is selected, else [defaultColor].
 */
fun View.applySelectedStateColorFilter(defaultColor: Int, selectedColor: Int) {
    val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
    backgroundTintList = ColorStateList(states, intArrayOf(selectedColor, defaultColor))
}

/**
 * Page transformer of the theme pagers: type 0 fades and shrinks the neighbouring pages, any
 * other type only shrinks them vertically (the current page keeps full height, neighbours 85 %).
 */
class ThemePageTransformer(val type: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position)
        when (type) {
            0 -> {
                val scale = 0.85f + (1f - distance.coerceAtMost(1f)) * 0.15f
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = 0.5f + (1f - distance.coerceAtMost(1f)) * 0.5f
            }
            else -> page.scaleY = (1f - distance) * 0.15f + 0.85f
        }
    }
}
