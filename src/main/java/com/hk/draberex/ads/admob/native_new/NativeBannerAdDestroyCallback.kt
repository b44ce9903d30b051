package com.hk.draberex.ads.admob.native_new

import nativebanner.CachedNativeAd

/**
 * Returns the last ad in [NativeBannerAd.adQueue], or null when the queue is empty.
 */
class NativeBannerAdDestroyCallback(private val bannerAd: NativeBannerAd) : () -> CachedNativeAd? {
    /**
     * lastOrNull picks the newest queued ad without throwing on an empty queue.
     */
    override fun invoke(): CachedNativeAd? = bannerAd.adQueue.lastOrNull()
}
