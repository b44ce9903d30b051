/*
 * Hands one loaded native ad to a coroutine waiting in a shared, mutable holder, after tracking
 * the load and attaching a paid-event listener. The holder is cleared after delivery. Any later
 * load on the same holder finds null, so that ad is tracked but not delivered to anyone.
 */
package app.nativead

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.nativead.NativeAdModel
import com.hk.draberex.ads.provider.common.AdsUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Ref.ObjectRef lets the caller and this listener read and clear the same slot.
 */
class SingleNativeAdLoadedListener(
    private val model: NativeAdModel,
    private val continuationHolder: Ref.ObjectRef<Continuation<NativeAd?>?>,
    private val adUnitId: String,
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdModel.trackEvent(model, "ad_load_success")
        val adapter = ad.responseInfo?.mediationAdapterClassName
        val responseInfo: ResponseInfo? = ad.responseInfo
        ad.setOnPaidEventListener { model.trackPaidEvent(it, responseInfo, adUnitId, adapter) }
        // The holder holds the waiting Continuation, or null when nothing waits.
        val cont = continuationHolder.element
        cont?.let {
            AdsUtils.safeResume(ad, it)
        }
        // Cleared even when it was already null, so at most one ad is ever delivered per waiting
        // continuation.
        continuationHolder.element = null
    }
}
