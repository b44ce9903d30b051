package extensions

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.uiconfig.BackgroundUiConfig
import app.uiconfig.TextUiConfig
import com.hk.draberex.ads.provider.nativead.NativeType
import enums.ViewUtils

/**
 * View helpers the start-language screens use to style their views from a screen config.
 */

/** Gives the view the background [config] describes, with corners of [radius] px; null leaves it. */
fun View.applyBackground(config: BackgroundUiConfig?, radius: Float) =
    ViewUtils.applyBackground(this, config, radius)

/**
 * Styles the text from [config]: colour, size (sizeSp is applied as pixels, the unit the configs
 * compute it in), font with the typeface style, and gravity. A null value keeps what the layout set.
 */
fun TextView.applyTextConfig(config: TextUiConfig?) {
    if (config == null) return
    config.colorRes?.let { setTextColor(context.getColor(it)) }
    config.sizeSp?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    val font = config.fontRes?.let { ResourcesCompat.getFont(context, it) }
    if (font != null || config.typeface != null) {
        setTypeface(font ?: typeface, config.typeface ?: font?.style ?: 0)
    }
    config.gravity?.let { gravity = it }
}

/** True when [color] is dark enough that light text or icons are needed on it. */
fun isDarkColor(color: Int): Boolean = ViewUtils.isDarkColor(color)

/** Share of the screen height a native layout of this type takes (see ViewUtils.heightRatio). */
fun NativeType?.getNativeRatio(): Float = ViewUtils.heightRatio(this)
