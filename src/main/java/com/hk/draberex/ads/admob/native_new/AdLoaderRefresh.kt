package com.hk.draberex.ads.admob.native_new

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Drops the cached native ad after four hours while the coroutine is still active.
 */
internal class AdLoaderRefresh(
    private val owner: NativeFullScreenAd,
) {
    suspend fun run() {
        // 14,400,000 ms = 4 × 3,600,000 ms.
        delay(14_400_000)  // 4 hours
        // Cancelled work never clears the ad.
        if (coroutineContext.isActive) owner.nativeAd = null
    }
}
