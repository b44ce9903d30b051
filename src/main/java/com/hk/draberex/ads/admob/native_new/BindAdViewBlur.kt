package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.util.Log
import android.widget.ImageView

/**
 * Waits for the background blur bitmap ([blurJob]) if not yet produced,
 * then (if the activity is still alive) sets it on the blur ImageView.
 */
internal class BindAdViewBlur(
    private val owner: NativeFullScreenAd,
    private val activity: Activity,
    private val blurView: ImageView,
) {
    suspend fun run() {
        // The blur may still be rendering; waiting on it lets the background appear without a
        // later rebind.
        if (owner.blurBitmap == null) {
            owner.blurJob?.await()
        }
        // Still null when there was no job or it stored nothing.
        if (owner.blurBitmap == null) return

        // The wait can outlast the activity, so its state is checked after it.
        if (!activity.isDestroyed && !activity.isFinishing) {
            try {
                blurView.setImageBitmap(owner.blurBitmap)
            } catch (e: Exception) {
                Log.w("NativeFullScreenAd", "bindAdView: set blur", e)
            }
        }
    }
}
