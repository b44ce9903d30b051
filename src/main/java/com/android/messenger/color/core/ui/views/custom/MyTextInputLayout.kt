/*
 * A Material text input layout that, when inflated with attributes, reads a fontW weight, starts
 * an app font refresh and sets the typeface, preferring a FontAppService entry for that weight
 * over the bundled font. Font setup happens once, during construction. setColors is separate and
 * runs only when called: it recolors the text, underline tint, hint, end icon, box stroke and
 * helper text from three colors, partly by writing TextInputLayout's private hint color fields
 * through reflection.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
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
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.ui.service.FontAppService
import com.android.messenger.color.core.utility.extensions.adjustAlpha
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyTextInputLayout : TextInputLayout {
    /**
     * Weight read from the fontW attribute. It stays 400 when no attribute set is given and is
     * only used to pick the typeface during construction.
     */
    private var fontWeight = 400

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        applyCustomFontWeight(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        applyCustomFontWeight(context, attrs)
    }

    /**
     * Passes null attrs, so applyCustomFontWeight returns at once: no font refresh is launched and
     * the typeface stays as TextInputLayout set it.
     */
    constructor(context: Context) : super(context, null) {
        applyCustomFontWeight(context, null)
    }

    private fun applyCustomFontWeight(
        context: Context,
        attrs: AttributeSet?,
    ) {
        if (attrs == null) return
        // The refresh is launched and not awaited, so getTypefaceFontWeight below reads
        // fontFamilyList as it stands now; nothing here reapplies the typeface after the refresh
        // completes.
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
            // The default of 400 keeps regular weight when fontW is absent, and the finally block
            // recycles the array even if loading the font throws.
            fontWeight = typedArray.getInteger(R.styleable.MyAppFont_fontW, 400)
            typeface = getTypefaceFontWeight(fontWeight)
        } finally {
            typedArray.recycle()
        }
    }

    private fun getTypefaceFontWeight(weight: Int): Typeface {
        // Only exact hundreds from 100 to 900 get their own resource, so a weight such as 650
        // falls to regular.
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
                // An entry in fontFamilyList keyed by the raw weight replaces the bundled font,
                // which is still loaded first. With weight 650 the key looked up is 650, not 400.
                FontAppService.getInstance().fontFamilyList[weight] ?: it
            }
        return fontAsset
    }

    fun setColors(
        mytext: Int,
        myBlue: Int,
        myGray: Int,
    ) {
        // Every step sits in one try block. If editText is null or a private field is missing, the
        // exception is swallowed: steps before the failure stay applied and the later ones are
        // skipped.
        try {
            // Set text color
            editText!!.setTextColor(mytext)
            // Danh dau
            editText!!.backgroundTintList = ColorStateList.valueOf(myBlue)
            // Kiểm tra nội dung hiện tại trong EditText
            val hintColor = if (editText!!.value.isEmpty()) mytext.adjustAlpha(0.75f) else mytext
            // Hieu ung
            val defaultHintColorField = TextInputLayout::class.java.getDeclaredField("defaultHintTextColor")
            // The reflected field names must exist in the TextInputLayout class in use, or
            // getDeclaredField throws and the rest of the method is skipped.
            defaultHintColorField.isAccessible = true
            defaultHintColorField.set(this, ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(hintColor)))
            val focusedTextColorField = TextInputLayout::class.java.getDeclaredField("focusedTextColor")
            focusedTextColorField.isAccessible = true
            focusedTextColorField.set(this, ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(myBlue)))
            // Set Hint Text Color
            val hintAnimationColor = mytext.adjustAlpha(0.5f)
            // This list feeds only the box stroke. The active state gets mytext with
            // adjustAlpha(0.5f) and focused gets myBlue. The first matching entry wins, so a box
            // that is both active and focused takes the faded text color.
            val hintTextColorStateList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_active),
                        intArrayOf(android.R.attr.state_focused),
                    ),
                    intArrayOf(hintAnimationColor, myBlue),
                )
            // The end icon follows hintColor, so it gets the same adjustAlpha(0.75f) color as the
            // hint while the field is empty.
            setEndIconTintList(ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(hintColor)))
            // Set box stroke color
            setBoxStrokeColorStateList(hintTextColorStateList)
            // This overwrites the value set above, so the stored default hint color ends as the
            // 0.5 variant whether or not the text was empty.
            defaultHintColorField.set(
                this,
                ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(hintAnimationColor)),
            )
            // Màu helper text
            setHelperTextColor(ColorStateList.valueOf(mytext))
        } catch (e: Exception) {
            // Bỏ qua lỗi
        }
    }
}
