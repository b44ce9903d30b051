/*
 * Passes each emitted NativeAd, null included, to the helper's bindNativeAd after logging the
 * helper.
 */
package com.hk.draberex.ads.admob.nativead

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import app.nativead.NativeAdHelper

internal class ActivityNativeAdManagerImplApplyNativeAd3(private val helper: NativeAdHelper) :
    Function1<NativeAd?, Unit> {
    override fun invoke(ad: NativeAd?) {
        Log.d("ActivityNativeAdManager", "applyNativeAd: $helper")
        helper.bindNativeAd(ad)
    }
}
