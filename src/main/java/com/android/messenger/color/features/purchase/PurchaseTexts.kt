package com.android.messenger.color.features.purchase

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res4.StringResources

/** Texts of the purchase screen's offers, named from the store product id (".w" week, ".m" month, else lifetime). */
object PurchaseTexts {

    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** The offer's name, e.g. "Weekly" for com.messages.smsapp.w1. */
    fun periodName(context: Context, productId: String?): String = context.getString(
        when (periodOf(productId)) {
            'w' -> StringResources.weekly
            'm' -> StringResources.monthly
            else -> StringResources.lifetime_access
        }
    )

    /** The offer's billing period, e.g. "Week" for com.messages.smsapp.w1. */
    fun periodTitle(context: Context, productId: String?): String = context.getString(
        when (periodOf(productId)) {
            'w' -> StringResources.week
            'm' -> StringResources.month
            else -> StringResources.lifetime_access
        }
    )

    private fun periodOf(productId: String?): Char? = productId?.substringAfterLast('.')?.firstOrNull()

    /** Gives every text under [view] the colour [color]. */
    fun tintTexts(color: Int, view: View) {
        if (view is TextView) view.setTextColor(color)
        if (view is ViewGroup) for (i in 0 until view.childCount) tintTexts(color, view.getChildAt(i))
    }
}
