package com.hk.draberex.ads.admob.native_new

import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.common.blurBitmap
import kotlinx.coroutines.yield
import nativebanner.CachedNativeAd

/**
 * Builds the bitmap for a loaded [NativeAd] and stores it in [cached].
 */
suspend fun blurNativeAd(bannerAd: NativeBannerAd, nativeAd: NativeAd, cached: CachedNativeAd) {
    val blurred = blurBitmap(bannerAd.appContext, nativeAd)
    // yield stops here if this job was cancelled, so no bitmap is stored.
    yield()
    cached.blurredBitmap = blurred
}
