/*
 * A radio button that scales its text by an app-wide size setting and picks a typeface from a
 * numeric font weight set in XML. Each constructor first multiplies the text size inflated from
 * the theme or XML by sizeTextApp, then runs the weight lookup. That lookup prefers a typeface
 * held by FontAppService and otherwise loads the bundled Inter resource, and updateTextSize
 * applies the same factor to a new size given in sp.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatRadioButton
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

class MyCompatRadioButton : AppCompatRadioButton {
    private var fontWeight: Int = 400 // Mặc định

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // textSize is already in pixels, so it is written back in px: 14px with setting 2 becomes
        // 16.8px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * sizeTextApp())
        applyCustomFontWeight(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * sizeTextApp())
        applyCustomFontWeight(context, attrs)
    }

    constructor(context: Context) : super(context, null) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * sizeTextApp())
        applyCustomFontWeight(context, null)
    }

    private fun applyCustomFontWeight(context: Context, attrs: AttributeSet?) {
        // The code-only constructor passes null here, so it gets the scaled size but keeps the
        // default typeface.
        if (attrs == null) return

        val fontAppService = FontAppService.getInstance()
        // The coroutine is posted to the main thread and runs after construction, so it cannot
        // change the typeface picked below.
        CoroutineScope(Dispatchers.Main).launch {
            fontAppService.updateFont(context)
        }
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MyAppFont,
            0,
            0
        )

        try {
            fontWeight = typedArray.getInteger(R.styleable.MyAppFont_fontW, 400)
            // Sử dụng Typeface từ FontAppService nếu có
            val tf = getTypefaceFontWeight(fontWeight)
            this.setTypeface(tf)
        } finally {
            // Recycling in finally returns the TypedArray even when the typeface lookup throws.
            typedArray.recycle()
        }
    }

    private fun getTypefaceFontWeight(i: Int): Typeface {
        val resId = when (i) {
            100 -> getFontInterThin(context)
            200 -> getFontInterExtraLight(context)
            300 -> getFontInterLight(context)
            400 -> getFontInterRegular(context)
            500 -> getFontInterMedium(context)
            600 -> getFontInterSemiBold(context)
            700 -> getFontInterBold(context)
            800 -> getFontInterExtraBold(context)
            900 -> getFontInterBlack(context)
            else -> getFontInterRegular(context)
        }
        val defaultTypeface = resources.getFont(resId)
        // The service list is looked up by the weight number itself, so any entry it holds wins
        // over the bundled font; a null result falls back to the resource.
        return FontAppService.getInstance().getFontFamilyList()
            .get(i) ?: defaultTypeface
    }

    private fun sizeTextApp(): Float {
        // fontSize 0, 1 and 2 give 0.85, 1.0 and 1.2; every other value, including negatives,
        // gives 1.5.
        return when (getBaseConfig(context).fontSize) {
            0 -> 0.85f
            1 -> 1.0f
            2 -> 1.2f
            else -> 1.5f
        }
    }

    fun updateTextSize(textSize: Int) {
        // The factor multiplies the given sp value, not the current size, so repeated calls do not
        // compound: 16 with setting 3 gives 24sp.
        setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            textSize * sizeTextApp()
        )
    }
}
