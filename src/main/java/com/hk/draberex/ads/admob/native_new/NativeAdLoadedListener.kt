/*
 * Receives a loaded native ad for NativeFullScreenAd and updates the owner's state. It stores the
 * ad, clears the loading flag and runs the completion callback. It then restarts the owner's
 * refresh and cache jobs, cancelling any earlier ones so only one of each is active. Finally it
 * routes paid events to owner.onPaidEvent with this ad unit and pushes an ad_load_success event.
 */
package com.hk.draberex.ads.admob.native_new

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.tracking.lib.data.EventFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NativeAdLoadedListener(
    private val owner: NativeFullScreenAd,
    private val onAdsLoaded: Runnable,
    private val adUnitId: String
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        owner.nativeAd = ad
        owner.loading = false
        onAdsLoaded.run()
        Log.d("NativeFullScreenAd", "loadAd: loaded")
        owner.loadJob?.cancel(null)
        owner.loadJob = CoroutineScope(Dispatchers.Main).launch {
            owner.onRefreshTimeout()
        }
        owner.cacheJob?.cancel(null)
        owner.cacheJob = CoroutineScope(Dispatchers.Main).launch {
            owner.getLocalStorageNativeAdRenderer().save(owner.appContext, ad)
        }
        ad.setOnPaidEventListener { adValue ->
            owner.onPaidEvent(ad, adUnitId, adValue)
        }
        EventFactory.newAdsEvent()
            .type("native")
            .unitId(adUnitId)
            .place("native_full_" + owner.placement)
            .event("ad_load_success")
            .push(owner.appContext)
    }
}
