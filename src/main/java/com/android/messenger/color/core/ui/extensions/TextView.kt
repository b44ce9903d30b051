/*
 * TextView helpers for trimmed text, fit checks, visibility by resource, and clickable spans built
 * with SpannableString and LinkMovementMethod. makeLinks and setNumberOtp both replace the text
 * with a spannable copy carrying ClickableSpans that clear the selection when tapped. parseOtp
 * picks the last 4 to 6 digit word from a string.
 */
package com.android.messenger.color.core.ui.extensions

import android.graphics.Paint
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import java.util.regex.Pattern

val TextView.value
    get() = text.toString().trim()

/**
 * True when the last laid-out line has no ellipsized characters, and also true before any layout
 * exists.
 */
val TextView.lineOneCount: Boolean
    get() = run {
        if (layout != null && layout.lineCount > 0) {
            layout.getEllipsisCount(layout.lineCount - 1) <= 0
        } else true
    }

fun TextView.setTextOrBeGone(@StringRes res: Int?) {
    if (res != null) {
        beVisible()
        this.setText(context.getString(res))
    } else {
        // A null resource hides the view instead of clearing its text.
        beGone()
    }
}

fun TextView.underlineText() {
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    // Each link is searched after the position of the previous one
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Resets the selection to 0 so the tapped link is not left highlighted.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
            }
        }
        // Repeated labels go to successive matches; for "Terms or Terms" with two "Terms" links,
        // the second search starts at index 1 and finds index 9. A missing label resets the index
        // to -1, so the next search restarts from 0.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink == -1) continue
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)

}

fun TextView.setNumberOtp(otpNumbers: String, callBackCopy: (String) -> Unit) {
    val s: CharSequence = text
    // Empty text returns early, leaving the movement method and text untouched.
    if (s.isEmpty()) return
    val spannableString = SpannableString(this.text)
    // The code is parsed from otpNumbers, not from the shown text, and only the first occurrence
    // in the text is made clickable.
    val resultOtp = parseOtp(otpNumbers)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            Selection.setSelection((view as TextView).text as Spannable, 0)
            view.invalidate()
            if (resultOtp.isNotEmpty()) {
                callBackCopy.invoke(resultOtp)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = true
        }
    }
    val startIndexOfLink = if (resultOtp.isNotEmpty()) text.toString().indexOf(resultOtp) else -1
    if (startIndexOfLink != -1) {
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + resultOtp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)

}

private fun parseOtp(s: String?): String {

    // The loop keeps the last whole-word match of 4 to 6 digits; "Code 1234, ref 567890" gives
    // "567890", and no match gives "".
    val p = Pattern.compile("\\b\\d{4,6}\\b")
    val m = p.matcher(s)
    var otp = ""
    while (m.find()) {
        otp = m.group(0) ?: ""
    }
    return otp
}

fun TextView.removeUnderlines() {
    val spanned = SpannableString(this.text)
    val urls = spanned.getSpans(0, spanned.length, URLSpan::class.java)
    for (url in urls) {
        // Each URLSpan gets a copy over the same range that keeps the URL and link drawing but
        // turns the underline off.
        val style = object : URLSpan(url.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spanned.setSpan(
            style,
            spanned.getSpanStart(url),
            spanned.getSpanEnd(url),
            0
        )
    }
    text = spanned

}
