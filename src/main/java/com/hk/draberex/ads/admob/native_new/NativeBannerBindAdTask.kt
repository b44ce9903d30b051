package com.hk.draberex.ads.admob.native_new

import android.util.Log
import android.widget.ImageView
import kotlinx.coroutines.yield
import nativebanner.CachedNativeAd

/**
 * Waits for the cached ad's bitmap, if it is not ready yet, and sets it on [imageView].
 */
internal suspend fun NativeBannerView.bindAdView(cached: CachedNativeAd, imageView: ImageView) {
    Log.d("NativeBannerView", "bindAdView: await load bitmap ${cached.blurredBitmap != null}")

    // With no bitmap yet, wait on pendingLoad; a null job skips the wait and the view may stay
    // unset.
    if (cached.blurredBitmap == null) {
        val blurJob = cached.pendingLoad
        // Suspend if the bitmap is still being built.
        blurJob?.join()
        // yield stops here if this coroutine was cancelled during the wait.
        yield()
    }

    val bitmap = cached.blurredBitmap
    bitmap?.let {
        // Exceptions from setting the bitmap are logged, not rethrown, so the caller is not
        // failed.
        try {
            Log.d("NativeBannerView", "bindAdView: start set bitmap ${hashCode()}")
            imageView.setImageBitmap(it)
            Log.d("NativeBannerView", "bindAdView: set bitmap  ${hashCode()} ${it.hashCode()}")
        } catch (e: Exception) {
            Log.w("NativeBannerView", "bindAdView: ", e)
        }
    }
}
