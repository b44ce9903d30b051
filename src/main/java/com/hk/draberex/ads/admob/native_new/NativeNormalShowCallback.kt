package com.hk.draberex.ads.admob.native_new

import nativebanner.CachedNativeAd

/**
 * Returns the given [cached] ad.
 */
class NativeNormalShowCallback(private val cached: CachedNativeAd): () -> CachedNativeAd? {
    /**
     * Always returns the ad given at construction, ignoring later queue changes.
     */
    override fun invoke(): CachedNativeAd? = cached
}
