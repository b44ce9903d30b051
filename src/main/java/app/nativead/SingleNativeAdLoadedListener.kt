package app.nativead

import app.admedia.AdMediaUtils
import app.listeners.PaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.nativead.NativeAdModel
import com.hk.draberex.ads.provider.common.AdsUtils
import app.crypto2.CryptoBridge
import kotlin.coroutines.Continuation

class SingleNativeAdLoadedListener(
    private val model: NativeAdModel,
    private val continuationHolder: CryptoBridge,
    private val adUnitId: String,
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdModel.trackEvent(model, "ad_load_success")
        val adapter = AdMediaUtils.getAdapterName(ad)
        val responseInfo: ResponseInfo? = ad.responseInfo
        ad.setOnPaidEventListener(PaidEventListener(model, responseInfo, adUnitId, adapter, ad, 7))
        // The holder's payload is the waiting Continuation, or null when nothing waits; this cast
        // is unchecked.
        @Suppress("UNCHECKED_CAST")
        val cont = continuationHolder.payload as Continuation<NativeAd?>?
        cont?.let {
            AdsUtils.safeResume(ad, it)
        }
        // Cleared after resuming, so a later callback on the same holder finds null and resumes
        // nothing.
        continuationHolder.payload = null
    }
}
