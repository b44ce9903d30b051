/*
 * Closes a shown full-screen native ad: it reports success through params.onResult, destroys the
 * ad, may load a replacement for the same ad unit, and clears owner.shown and owner.container
 * before detaching the old view after 500 ms.
 */
package com.hk.draberex.ads.admob.native_new

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.res2.IdRes
import app.ads.tasks.AdRequestParams
import kotlinx.coroutines.delay

internal class CloseAdsHandler(
    private val owner: NativeFullScreenAd,
    private val params: AdRequestParams,
    private val nativeAd: NativeAd,
    private val replaceExisting: Boolean,
    private val container: ViewGroup,
    private val hideContainer: Boolean,
) {
    suspend fun run() {
        val callbacks = owner.callbacks
        params.onResult(true)
        nativeAd.destroy()
        // The cached ad is cleared only when it is this ad, so a newer ad already stored on the
        // owner is kept.
        if (owner.nativeAd == nativeAd) owner.nativeAd = null
        if (!owner.adUnitId.isNullOrEmpty() && replaceExisting) {
            owner.loadAd(owner.adUnitId!!) {}
        }
        owner.shown = false
        val adContainer = owner.container
        owner.container = null
        // Remove the ad view after a short delay
        delay(500)
        if (adContainer != null) {
            adContainer.findViewById<NativeAdView?>(IdRes.native_ad_view)?.destroy()
        }
        container.removeView(adContainer)
        if (!hideContainer) container.setVisibility(View.GONE)
    }
}
