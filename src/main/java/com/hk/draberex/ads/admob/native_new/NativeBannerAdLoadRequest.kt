/*
 * Builds an AdLoader for one native ad unit and suspends the caller until the load has finished.
 * The loaded listener and the ad listener both receive the same continuation and the same two
 * CryptoBridge holders, so whichever of them fires resumes the request and sees the shared ad and
 * pending-callback slots.
 */
package com.hk.draberex.ads.admob.native_new

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.crypto2.CryptoBridge
import kotlin.coroutines.suspendCoroutine
import nativebanner.NativeBannerLoadListener

/**
 * Starts a native ad request and suspends until one of the listeners resumes it.
 */
suspend fun NativeBannerAd.requestNativeAd(
    adUnitId: String,
    adHolder: CryptoBridge,
    callbackHolder: CryptoBridge,
) {
    // A Continuation may be resumed only once, and both listeners hold this one.
    suspendCoroutine { continuation ->
        val adLoader = AdLoader.Builder(appContext, adUnitId)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build(),
            )
            .forNativeAd(
                NativeBannerAdLoadedListener(
                    bannerAd = this,
                    adUnitId2 = adUnitId,
                    adHolder = adHolder,
                    callbackHolder = callbackHolder,
                    continuation = continuation,
                ),
            )
            .withAdListener(
                NativeBannerLoadListener(
                    bannerAd = this,
                    adUnitId2 = adUnitId,
                    callbackHolder = callbackHolder,
                    adHolder = adHolder,
                    continuation = continuation,
                ),
            )
            .build()
        // Loading runs asynchronously, so the coroutine stays suspended after this call until a
        // listener resumes it.
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
