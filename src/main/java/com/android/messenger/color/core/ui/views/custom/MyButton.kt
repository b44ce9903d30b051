/*
 * A Button whose typeface follows a numeric font weight given in layout XML. Each constructor that
 * receives attributes reads that weight and asks the shared FontAppService for a matching
 * typeface, falling back to a bundled Inter resource for the weight. setFontWeight runs the same
 * lookup at run time, and setColors only changes the text color.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button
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

class MyButton : Button {
    /**
     * Weight read from the fontW attribute; it stays at 400 when the view is built without
     * attributes.
     */
    private var fontWeight: Int = 400 // Mặc định

    constructor(context: Context) : super(context) {
        applyCustomFontWeight(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyCustomFontWeight(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyCustomFontWeight(context, attrs)
    }

    private fun applyCustomFontWeight(context: Context, attrs: AttributeSet?) {
        // The code-only constructor passes null, so such buttons keep the platform typeface and no
        // font refresh is started.
        if (attrs == null) return

        val fontAppService = FontAppService.getInstance()
        // Dispatchers.Main posts the coroutine, so updateFont runs after this constructor returns
        // and the lookup below sees only what the service already holds.
        CoroutineScope(Dispatchers.Main).launch {
            fontAppService.updateFont(context)
        }
        // Zero for both the default style attribute and the default style resource means only
        // values on the tag itself or its style are read.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MyAppFont,
            0,
            0
        )

        try {
            // A missing fontW reads as 400, while a value such as 650 matches no branch in the
            // lookup and resolves to the regular resource.
            fontWeight = typedArray.getInteger(R.styleable.MyAppFont_fontW, 400)
            // Sử dụng Typeface từ FontAppService nếu có
            val tf = getTypefaceFontWeight(fontWeight)
            this.setTypeface(tf)
        } finally {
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
        // The service is asked by the weight number itself, so any typeface it holds for that key
        // wins; a null result falls back to the bundled font.
        return FontAppService.getInstance().getFontFamilyList()
            .get(i) ?: defaultTypeface
    }

    fun setColors(color: Int) {
        setTextColor(color)
    }

    fun setFontWeight(fontWeight: Int) {
        this.setTypeface(getTypefaceFontWeight(fontWeight))
    }
}
