package com.hk.draberex.ads.admob.native_new

import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.common.blurBitmap
import kotlinx.coroutines.yield

/**
 * Creates the blur bitmap for the given NativeAd and stores it on the owner.
 */
internal class AdLoaderBlurLoader(
    private val nativeAd: NativeAd,
    private val owner: NativeFullScreenAd,
) {
    suspend fun run() {
        val blur = blurBitmap(owner.appContext, nativeAd)
        // Cancellation throws here, so a cancelled load never stores its bitmap.
        yield()
        owner.blurBitmap = blur
    }
}
