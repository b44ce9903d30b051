/*
 * Draws the toolbar title in a typeface picked by font weight. When the view is inflated with
 * attributes, it reads a weight from the MyAppFont styleable (default 400), resolves a Typeface
 * for it and wraps the whole title in a CustomTypefaceSpan. Typeface lookup first checks
 * FontAppService's fontFamilyList by weight and falls back to a bundled Inter font resource. A
 * font refresh on the service is launched on the main dispatcher without waiting for it, so the
 * first styling may use the older list. updateFontTitle repeats the span step with the stored
 * weight and can be called once newer fonts are available.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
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
import com.android.messenger.color.core.ui.service.FontAppService
import com.android.messenger.color.core.utility.AppLog
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyToolbar : MaterialToolbar {

    /**
     * Kept so updateFontTitle can reapply the same weight later; stays 400 when no attributes are
     * given.
     */
    private var fontWeight: Int = 400

    constructor(context: Context, attrsSet: AttributeSet) : super(context, attrsSet) {
        applyCustomFontWeight(context, attrsSet)
    }

    constructor(
        context: Context,
        attrsSet: AttributeSet, int: Int
    ) : super(context, attrsSet, int) {
        applyCustomFontWeight(context, attrsSet)
    }

    /**
     * Passes null attributes, so applyCustomFontWeight returns at once and the title keeps the
     * default typeface.
     */
    constructor(context: Context) : super(context, null) {
        applyCustomFontWeight(context, null)
    }

    private fun applyCustomFontWeight(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        val fontInApp = FontAppService.getInstance()
        // A new scope is created on each call and is not tied to the view, so the refresh keeps
        // running even if the view is discarded first.
        CoroutineScope(Dispatchers.Main).launch {
            fontInApp.updateFont(context)
        }
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MyAppFont, 0, 0
        )
        try {
            // Replaces a null title so that SpannableString(title!!) below cannot throw; an empty
            // title gets a zero-length span.
            if (title == null) {
                title = ""
            }
            // For example, fontW set to 700 resolves to the Bold Inter resource or to a service
            // entry stored under 700.
            fontWeight = typedArray.getInteger(R.styleable.MyAppFont_fontW, 400)
            val typeface = getTypefaceFontWeight(fontWeight)
            if(typeface != null){
                val spannableString = SpannableString(title!!)
                spannableString.setSpan(
                    CustomTypefaceSpan("", typeface),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                title = spannableString
            }
        } catch (e: Exception) {
            AppLog.e( "set font err: ", e)
        } finally {
            // Recycling sits in finally so the TypedArray is returned even when span building
            // throws.
            typedArray.recycle()
        }
    }

    private fun getTypefaceFontWeight(weight: Int): Typeface? {
        val defaultFontId = when (weight) {
            100 -> context.getFontInterThin() // 100: Thin
            200 -> context.getFontInterExtraLight() // 200: Extra Light
            300 -> context.getFontInterLight() // 300: Light
            400 -> context.getFontInterRegular() // 400: Regular
            500 -> context.getFontInterMedium() // 500: Medium
            600 -> context.getFontInterSemiBold() // 600: Semi Bold
            700 -> context.getFontInterBold() // 700: Bold
            800 -> context.getFontInterExtraBold() // 800: Extra Bold
            900 -> context.getFontInterBlack() // 900: Black
            else -> context.getFontInterRegular() // Regular
        }

        // The fallback font is loaded even when the service already holds a typeface for this
        // weight.
        val defaultTypeface = resources.getFont(defaultFontId)

        val typeface = FontAppService.getInstance().fontFamilyList[weight] ?: defaultTypeface
        return typeface
    }

    /**
     * Rebuilds the span from the current title text and fontWeight; a null title leaves the
     * toolbar unchanged, and any exception is logged rather than thrown.
     */
    fun updateFontTitle(){
        try {
            if (title == null) {
                return
            }
            val typeface = getTypefaceFontWeight(fontWeight)
            if(typeface != null){
                val spannableString = SpannableString(title!!)
                spannableString.setSpan(
                    CustomTypefaceSpan("", typeface),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                title = spannableString
            }
        }catch (e: Exception){
            AppLog.e( "set font err: ", e)
        }
    }

}
