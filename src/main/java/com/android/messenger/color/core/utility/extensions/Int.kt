package com.android.messenger.color.core.utility.extensions

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import com.android.messenger.color.core.common.configs.BaseConfig
import android.text.format.DateUtils
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The colour with its alpha set to [alpha] (0 to 1); the RGB part is kept.
 */
fun Int.toAlpha(alpha: Float): Int {
    val a = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    return Color.argb(a, Color.red(this), Color.green(this), Color.blue(this))
}

/**
 * The colour with its alpha scaled by [factor].
 */
fun Int.adjustAlpha(factor: Float): Int {
    val alpha = (Color.alpha(this) * factor).roundToInt()
    return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}

/**
 * Black text on light colours, white text on dark ones.
 */
fun Int.getContrastColor(): Int {
    val y = (299 * Color.red(this) + 587 * Color.green(this) + 114 * Color.blue(this)) / 1000
    return if (y >= 149 && this != Color.BLACK) Color.BLACK else Color.WHITE
}

/**
 * The colour with its HSV value lowered by [factor] percent.
 */
fun Int.darkenColor(factor: Int = 8): Int {
    if (this == Color.WHITE) return -2105377
    if (this == Color.BLACK) return Color.BLACK
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[2] = (hsv[2] - factor / 100f).coerceAtLeast(0f)
    return Color.HSVToColor(Color.alpha(this), hsv)
}

/**
 * "#RRGGBB", or "#AARRGGBB" when the colour is not opaque.
 */
fun Int.toHex(): String =
    if (Color.alpha(this) == 255) String.format("#%06X", 0xFFFFFF and this) else String.format("#%08X", this)

fun Int.roundToClosestMultipleOf(multipleOf: Int = 1): Int = ((toDouble() / multipleOf).roundToInt()) * multipleOf

/**
 * Formats a date given in seconds: today's dates show the time only, others the date, followed
 * by the time unless [hideTimeAtOtherDays]. The year is shown for other years, or always with
 * [showYearEvenIfCurrent].
 */
fun Int.formatDateOrTime(context: Context, hideTimeAtOtherDays: Boolean, showYearEvenIfCurrent: Boolean): String =
    (this * 1000L).formatDateOrTime(context, hideTimeAtOtherDays, showYearEvenIfCurrent)

fun Long.formatDateOrTime(context: Context, hideTimeAtOtherDays: Boolean, showYearEvenIfCurrent: Boolean): String {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.timeInMillis = this
    val config = BaseConfig.newInstance(context)
    val time = DateFormat.format(if (config.use24HourFormat) "HH:mm" else "h:mm a", cal).toString()
    return if (DateUtils.isToday(this)) {
        time
    } else {
        val thisYear = Calendar.getInstance().get(Calendar.YEAR) == cal.get(Calendar.YEAR)
        val skeleton = if (thisYear && !showYearEvenIfCurrent) "dMMM" else "dMMMyyyy"
        // The pattern picked in the settings, else the locale's own.
        val pattern = config.dateFormat.ifEmpty { DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton) }
        val date = DateFormat.format(pattern, cal).toString()
        if (hideTimeAtOtherDays) date else "$date, $time"
    }
}

/**
 * The full date and time of a moment given in milliseconds.
 */
fun Long.formatDate(context: Context): String {
    val cal = Calendar.getInstance(Locale.getDefault())
    cal.timeInMillis = this
    val date = DateFormat.getMediumDateFormat(context).format(cal.time)
    val time = DateFormat.getTimeFormat(context).format(cal.time)
    return "$date, $time"
}
