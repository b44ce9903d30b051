package com.hk.draberex.ads.admob.native_new

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.hk.draberex.tracking.lib.data.EventFactory

/**
 * Ad listener of a full-screen native request: a failed load clears the owner's loading flag,
 * pushes the failure event and runs the load callback, so whoever waits on the load goes on.
 */
internal class NativeFullScreenAdListener(
    private val owner: NativeFullScreenAd,
    private val adUnitId: String,
    private val onLoadOver: Runnable,
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("NativeFullScreenAd", "loadAd: failed ${error.message}")
        owner.loading = false
        EventFactory.newAdsEvent()
            .type("native")
            .unitId(adUnitId)
            .place("native_full_" + owner.placement)
            .event("ad_load_failed")
            .push(owner.appContext)
        onLoadOver.run()
    }
}
