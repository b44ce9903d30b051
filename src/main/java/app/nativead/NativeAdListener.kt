/*
 * Reacts to native ad events by tracking clicks, load failures and impressions on a NativeAdModel.
 * A failure fills the result list up to the expected total and resumes the waiting continuation,
 * so the caller gets a partial or all-null list instead of waiting forever. Clicks make the resume
 * manager skip the next resume, and impressions stamp a time on the model.
 */
package app.nativead

import android.util.Log
import ads.AdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.nativead.NativeAdModel
import com.hk.draberex.ads.provider.common.AdsUtils
import kotlin.coroutines.Continuation

class NativeAdListener(
    private val model: NativeAdModel,
    private val ads: ArrayList<NativeAd?>,
    private val total: Int,
    private val continuation: Continuation<List<NativeAd?>>,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        NativeAdModel.trackEvent(model, "ad_click")
        AdManager.getInstance().getResumeManager().skipNextResume()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeAdModel.trackEvent(model, "ad_load_failed")
        Log.d("NativeAdModel", "onAdFailedToLoad: ${error.message}")
        // With total 3 and one ad loaded, remaining is 2, and the list becomes [ad, null, null]
        // with size 3, which triggers the resume. If the list is already full, remaining is zero
        // or negative and repeat adds nothing.
        val remaining = total - ads.size
        repeat(remaining) { ads.add(null) }
        if (ads.size >= total) {
            AdsUtils.safeResume(ads, continuation)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // Remember when the ad was shown
        model.deadline = System.currentTimeMillis()
        NativeAdModel.trackEvent(model, "ad_show")
    }

    /**
     * Does nothing beyond super; loaded ads are delivered through OnNativeAdLoadedListener
     * instead.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
