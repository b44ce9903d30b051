/*
 * A ProgressBar whose state restore logs and swallows any Exception, so an unreadable saved
 * Parcelable leaves the current progress in place instead of failing.
 */
package com.hk.draberex.ads.admob.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.widget.ProgressBar

class SafeProgressBar(
    context: Context,
    attrs: AttributeSet?
) : ProgressBar(context, attrs) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            super.onRestoreInstanceState(state)
        } catch (e: Exception) {
            Log.w("SafeProgressBar", "onRestoreInstanceState: ", e)
        }
    }

}
