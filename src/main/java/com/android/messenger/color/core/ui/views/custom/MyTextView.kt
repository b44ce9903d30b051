/*
 * A TextView that scales its inflated text size by the user's configured font-size step. When
 * inflated with attributes, it also picks a typeface from the fontW weight, preferring a
 * FontAppService entry for that weight. initSize keeps the unscaled size so later rescaling starts
 * from it, and fontWeight keeps the XML weight for later font switches. Public methods let callers
 * switch to a font file or back to the bundled font, change the weight, or change the size after
 * construction.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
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

class MyTextView : TextView {
    private var fontWeight = 400
    /**
     * Text size in px as inflated, before scaling. applySizeTextCustom multiplies this value, not
     * the current size, so repeated calls do not compound.
     */
    private var initSize = 1f

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        // Captured before setTextSize so initSize holds the unscaled size. For example, 42px with
        // fontSize 2 becomes 50.4px on screen while initSize stays 42.
        initSize = textSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * sizeTextApp())
        applyCustomFontWeight(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initSize = textSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * sizeTextApp())
        applyCustomFontWeight(context, attrs)
    }

    /**
     * This constructor still scales the text but passes null attrs, so it sets no custom typeface
     * and launches no font refresh.
     */
    constructor(context: Context) : super(context) {
        initSize = textSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * sizeTextApp())
        applyCustomFontWeight(context, null)
    }

    private fun applyCustomFontWeight(
        context: Context,
        attrs: AttributeSet?,
    ) {
        if (attrs == null) return
        val fontAppService = FontAppService.getInstance()
        // Refresh the app font on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch { fontAppService.updateFont(context) }
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MyAppFont,
                0,
                0,
            )
        try {
            // When fontW is absent the weight stays 400. The finally block recycles the array even
            // if loading the font throws.
            fontWeight = typedArray.getInteger(R.styleable.MyAppFont_fontW, 400)
            typeface = getTypefaceFontWeight(fontWeight)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Same weight table as getTypefaceFontWeight, but it always returns the bundled resource and
     * ignores fontFamilyList entries. applyDefaultFont relies on this.
     */
    private fun getTypefaceFontDefault(weight: Int): Typeface {
        val typeFaceID =
            when (weight) {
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
        return resources.getFont(typeFaceID)
    }

    private fun getTypefaceFontWeight(weight: Int): Typeface {
        val typeFaceID =
            when (weight) {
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
        val fontAsset =
            resources.getFont(typeFaceID).let {
                // An entry in fontFamilyList keyed by the raw weight wins over the bundled font.
                // An unmatched weight such as 650 is looked up as 650.
                FontAppService.getInstance().fontFamilyList[weight] ?: it
            }
        return fontAsset
    }

    /**
     * Suffix that applyCustomFont appends to the font name. Unmatched weights use the regular
     * file.
     */
    private fun getTypefaceFontWeightCustom(weight: Int): String =
        when (weight) {
            100 -> "_thin.ttf"
            200 -> "_extralight.ttf"
            300 -> "_light.ttf"
            400 -> "_regular.ttf"
            500 -> "_medium.ttf"
            600 -> "_semibold.ttf"
            700 -> "_bold.ttf"
            800 -> "_extrabold.ttf"
            900 -> "_black.ttf"
            else -> "_regular.ttf"
        }

    private fun sizeTextApp(): Float {
        // fontSize steps 0 to 3 map to 0.85, 1.0, 1.2 and 1.33. Any other value, negative ones
        // included, gives 1.5.
        return when (context.getBaseConfig().fontSize) {
            0 -> {
                0.85f
            }
            1 -> {
                1.0f
            }
            2 -> {
                1.2f
            }
            3 -> {
                1.33f
            }
            else -> {
                1.5f
            }
        }
    }

    fun applyCustomFont(
        fontPath: String,
        name: String,
    ) {
        try {
            // The path is fontPath/name plus the suffix: fontPath "/f", name "a" and weight 700
            // give "/f/a_bold.ttf". A missing or unreadable file is caught and printed, and the
            // typeface stays as it was.
            val typeface: Typeface = Typeface.createFromFile("$fontPath/$name${getTypefaceFontWeightCustom(fontWeight)}")
            setTypeface(typeface)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyDefaultFont() {
        try {
            // Uses the fontWeight field, which holds the XML weight; setFontWeight does not change
            // it.
            val typeface: Typeface = getTypefaceFontDefault(fontWeight)
            setTypeface(typeface)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same scale table as sizeTextApp but applies it to initSize. For example, initSize
     * 42 and pos 3 give 55.86px.
     */
    fun applySizeTextCustom(pos: Int) {
        val size =
            when (pos) {
                0 -> {
                    0.85f
                }
                1 -> {
                    1.0f
                }
                2 -> {
                    1.2f
                }
                3 -> {
                    1.33f
                }
                else -> {
                    1.5f
                }
            }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, initSize * size)
    }

    /**
     * Changes only the typeface. The fontWeight field is untouched, so later applyCustomFont or
     * applyDefaultFont calls use the XML weight again.
     */
    fun setFontWeight(weight: Int) {
        val typeface: Typeface = getTypefaceFontWeight(weight)
        setTypeface(typeface)
    }

    fun updateTextSize(size: Int) {
        // Takes size in sp and scales it by the configured step: 16 with fontSize 0 gives 13.6sp.
        // initSize is not updated, so a later applySizeTextCustom starts again from the inflated
        // size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size * sizeTextApp())
    }
}
