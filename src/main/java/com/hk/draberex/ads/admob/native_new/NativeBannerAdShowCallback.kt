package com.hk.draberex.ads.admob.native_new

import nativebanner.CachedNativeAd

/**
 * Returns the last ad in [NativeBannerAd.adQueue], or null when the queue is empty.
 */
class NativeBannerAdShowCallback(private val bannerAd: NativeBannerAd) : () -> CachedNativeAd? {
    /**
     * The most recently added ad wins, so older queued ads are skipped.
     */
    override fun invoke(): CachedNativeAd? = bannerAd.adQueue.lastOrNull()
}
