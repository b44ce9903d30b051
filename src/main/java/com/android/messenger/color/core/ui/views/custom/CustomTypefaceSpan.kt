/*
 * A text span that forces the given Typeface onto the paint for both measuring and drawing, so the
 * family name passed to the superclass is not what renders.
 */
package com.android.messenger.color.core.ui.views.custom

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan: TypefaceSpan {

    private val typeface: Typeface

    constructor(family:String,typeface: Typeface): super(family) {
        this.typeface = typeface
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeface)
    }

    /**
     * Applying the typeface here as well keeps measured widths in line with the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }
}
