/*
 * Handles a successful native ad load. It wraps the ad with its load time and publishes it through
 * the ad holder and the banner's queue. It then runs and clears any waiting callback, starts
 * building the ad's bitmap on the main dispatcher and resumes the suspended request. Afterwards it
 * runs any pending retry action, hooks up revenue logging and records a load-success event.
 */
package com.hk.draberex.ads.admob.native_new

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.tracking.lib.data.EventFactory
import app.crypto2.CryptoBridge
import enums.AdDisplayManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nativebanner.CachedNativeAd

/**
 * Queues a loaded native ad, starts building its bitmap and resumes the waiting request.
 */
class NativeBannerAdLoadedListener (
    private val bannerAd: NativeBannerAd,
    private val adUnitId2: String,
    private val adHolder: CryptoBridge,
    private val callbackHolder: CryptoBridge,
    private val continuation: Continuation<Unit>,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        val cached = CachedNativeAd(ad, System.currentTimeMillis())
        adHolder.payload = cached

        bannerAd.adQueue.addLast(cached)
        bannerAd.loading = false

        // The callback in the holder runs at most once here, and the slot is then cleared so a
        // later load cannot run it again.
        val callback = callbackHolder.payload as Runnable?
        callback?.run()
        callbackHolder.payload = null

        // The bitmap job is kept on the cached ad so that bindAdView can join it if the bitmap is
        // not ready when the ad is shown.
        cached.pendingLoad = CoroutineScope(Dispatchers.Main)
            .launch(block = { blurNativeAd(bannerAd, ad, cached) })

        AdsUtils.safeResume(Unit, continuation)

        val retry = bannerAd.retryAction
        if (retry != null) {
            retry.run()
            bannerAd.retryAction = null
        }

        ad.setOnPaidEventListener { info: AdValue ->
            AdDisplayManager(ad, adUnitId2, bannerAd).logAdRevenue(info)
        }

        Log.d("NativeBannerAd", "loadAd: load success ${ad.hashCode()}")
        EventFactory
            .newAdsEvent()
            .type("native")
            .unitId(adUnitId2)
            .place("native_banner_${bannerAd.placement}")
            .event("ad_load_success")
            .push(bannerAd.appContext)
    }
}
