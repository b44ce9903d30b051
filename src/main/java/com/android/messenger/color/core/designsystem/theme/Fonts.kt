package com.android.messenger.color.core.designsystem.theme

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.FontRes
import com.android.messenger.color.core.designsystem.R

/**
 * Whether the app currently draws in night mode (the app's own theme choice is applied to the
 * configuration through AppCompat's night mode). A missing context counts as light.
 */
fun Context?.isDarkTheme(): Boolean {
    if (this == null) return false
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

@JvmName("isDarkThemeOf")
fun isDarkTheme(context: Context?): Boolean = context.isDarkTheme()

// Font resources of the Inter family, one per weight (100 Thin to 900 Black). The receiver is
// not needed to resolve the id; it is kept so that callers can write context.getFontInter...().

@FontRes
fun Context?.getFontInterThin(): Int = R.font.inter_thin

@FontRes
@JvmName("getFontInterThinOf")
fun getFontInterThin(context: Context?): Int = R.font.inter_thin

@FontRes
fun Context?.getFontInterExtraLight(): Int = R.font.inter_extra_light

@FontRes
@JvmName("getFontInterExtraLightOf")
fun getFontInterExtraLight(context: Context?): Int = R.font.inter_extra_light

@FontRes
fun Context?.getFontInterLight(): Int = R.font.inter_light

@FontRes
@JvmName("getFontInterLightOf")
fun getFontInterLight(context: Context?): Int = R.font.inter_light

@FontRes
fun Context?.getFontInterRegular(): Int = R.font.inter_regular

@FontRes
@JvmName("getFontInterRegularOf")
fun getFontInterRegular(context: Context?): Int = R.font.inter_regular

@FontRes
fun Context?.getFontInterMedium(): Int = R.font.inter_medium

@FontRes
@JvmName("getFontInterMediumOf")
fun getFontInterMedium(context: Context?): Int = R.font.inter_medium

@FontRes
fun Context?.getFontInterSemiBold(): Int = R.font.inter_semi_bold

@FontRes
@JvmName("getFontInterSemiBoldOf")
fun getFontInterSemiBold(context: Context?): Int = R.font.inter_semi_bold

@FontRes
fun Context?.getFontInterBold(): Int = R.font.inter_bold

@FontRes
@JvmName("getFontInterBoldOf")
fun getFontInterBold(context: Context?): Int = R.font.inter_bold

@FontRes
fun Context?.getFontInterExtraBold(): Int = R.font.inter_extra_bold

@FontRes
@JvmName("getFontInterExtraBoldOf")
fun getFontInterExtraBold(context: Context?): Int = R.font.inter_extra_bold

@FontRes
fun Context?.getFontInterBlack(): Int = R.font.inter_black

@FontRes
@JvmName("getFontInterBlackOf")
fun getFontInterBlack(context: Context?): Int = R.font.inter_black
