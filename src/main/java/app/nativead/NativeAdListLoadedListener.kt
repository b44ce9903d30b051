/*
 * Collects loaded native ads into a list and resumes a waiting coroutine once the list reaches the
 * expected total. Each ad is tracked as a load success and gets a paid-event listener. That
 * listener forwards revenue data with the ad unit id, the mediation adapter class name and the
 * tag. NativeAdListener fills the same kind of list with nulls on failure.
 */
package app.nativead

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.nativead.NativeAdModel
import com.hk.draberex.ads.provider.common.AdsUtils
import kotlin.coroutines.Continuation

class NativeAdListLoadedListener(
    private val model: NativeAdModel,
    private val ads: ArrayList<NativeAd?>,
    private val total: Int,
    private val continuation: Continuation<List<NativeAd?>>,
    private val adUnitId: String,
    private val tag: String,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdModel.trackEvent(model, "ad_load_success")
        // The adapter name and response info are captured once, so the paid-event lambda uses the
        // values from load time.
        val adapter = ad.responseInfo?.mediationAdapterClassName
        val responseInfo: ResponseInfo? = ad.responseInfo
        ad.setOnPaidEventListener { model.trackPaidEvent(it, responseInfo, adUnitId, adapter, tag) }
        ads.add(ad)
        // With total 3, the third ad to arrive triggers the resume.
        if (ads.size >= total) {
            AdsUtils.safeResume(ads, continuation)
        }
    }
}
