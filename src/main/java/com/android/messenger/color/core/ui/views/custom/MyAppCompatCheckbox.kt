/*
 * A checkbox whose text size is scaled by the app's font size setting at construction and whose
 * typeface follows an integer font weight from XML. Each constructor multiplies the size it
 * inherited by sizeTextApp. Only the two-argument constructor, the one layout inflation uses, also
 * reads the weight and picks a typeface, preferring one cached by FontAppService over the bundled
 * Inter resource. updateTextSize applies the same scale again later.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatCheckBox

import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.designsystem.theme.getFontInterBlack
import com.android.messenger.color.core.designsystem.theme.getFontInterBold
import com.android.messenger.color.core.designsystem.theme.getFontInterExtraBold
import com.android.messenger.color.core.designsystem.theme.getFontInterExtraLight
import com.android.messenger.color.core.designsystem.theme.getFontInterLight
import com.android.messenger.color.core.designsystem.theme.getFontInterMedium
import com.android.messenger.color.core.designsystem.theme.getFontInterRegular
import com.android.messenger.color.core.designsystem.theme.getFontInterSemiBold
import com.android.messenger.color.core.designsystem.theme.getFontInterThin
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.service.FontAppService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyAppCompatCheckbox : AppCompatCheckBox {

    /**
     * Last weight read from XML; 400 until an attribute says otherwise.
     */
    private var fontWeight = 400
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // textSize is in pixels, so the result is set back in px; for example, 42px with setting 2
        // becomes 50.4px.
        this.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            this.textSize * sizeTextApp()
        )
        applyCustomFontWeight(context, attrs)

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            this.textSize * sizeTextApp()
        )

    }

    constructor(context: Context) : super(context, null) {
        this.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            this.textSize * sizeTextApp()
        )


    }

    private fun applyCustomFontWeight(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        val default = FontAppService.getInstance()
        // The update is launched without waiting, so the lookup below reads the service's list as
        // it is at this moment.
        CoroutineScope(Dispatchers.Main).launch {
            default.updateFont(context)
        }
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MyAppFont, 0, 0)
        try {
            // A missing attribute means weight 400, the regular face.
            fontWeight = typedArray.getInteger(R.styleable.MyAppFont_fontW, 400)
            typeface = getTypefaceFontWeight(fontWeight)
        } finally {
            typedArray.recycle()
        }
    }

    private fun getTypefaceFontWeight(weight: Int): Typeface? {
        // Only exact steps of 100 map to a face; 450 falls back to regular, though the service
        // lookup below still uses 450.
        val fontResId = when (weight) {
            100 -> context.getFontInterThin()
            200 -> context.getFontInterExtraLight()
            300 -> context.getFontInterLight()
            400 -> context.getFontInterRegular()
            500 -> context.getFontInterMedium()
            600 -> context.getFontInterSemiBold()
            700 -> context.getFontInterBold()
            800 -> context.getFontInterExtraBold()
            900 -> context.getFontInterBlack()
            else -> context.getFontInterRegular()
        }
        val default = resources.getFont(fontResId)
        return FontAppService.getInstance().fontFamilyList.get(weight) ?: default
    }

    private fun sizeTextApp(): Float {
        // Setting 0 gives 0.85, 1 gives 1, 2 gives 1.2, and any other value, negative ones
        // included, gives 1.5.
        return when (context.getBaseConfig().fontSize) {
            0 -> {
                0.85f
            }
            1 -> {
                1f
            }
            2 -> {
                1.2f
            }
            else -> {
                1.5f
            }
        }
    }

    fun updateTextSize(textSizePx: Int) {
        // The value is treated as sp; for example, 14 with setting 2 gives 16.8sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizePx.toFloat() * sizeTextApp())
    }
}
