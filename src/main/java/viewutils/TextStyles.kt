package viewutils

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.uiconfig.TextUiConfig

/** Applies what [config] sets (colour, size in sp, font, typeface style, gravity); what it leaves null stays. */
fun TextView.applyStyle(config: TextUiConfig) {
    config.colorRes?.let { setTextColor(context.getColor(it)) }
    config.sizeSp?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    config.fontRes?.let { res -> ResourcesCompat.getFont(context, res)?.let { typeface = it } }
    config.typeface?.let { setTypeface(typeface ?: Typeface.DEFAULT, it) }
    config.gravity?.let { gravity = it }
}
