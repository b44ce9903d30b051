package app.nativead

import android.util.Log
import ads.AdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.nativead.NativeAdModel
import com.hk.draberex.ads.provider.common.AdsUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Ad listener of a single native ad request of [NativeAdModel]. It shares [continuationHolder]
 * with the loaded listener: a failure resumes the waiting request with null, and whichever
 * listener resumes first clears the holder so the request is resumed only once.
 */
class SingleNativeAdListener(
    private val model: NativeAdModel,
    private val continuationHolder: Ref.ObjectRef<Continuation<NativeAd?>?>,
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
        continuationHolder.element?.let { AdsUtils.safeResume(null, it) }
        continuationHolder.element = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // Remember when the ad was shown
        model.deadline = System.currentTimeMillis()
        NativeAdModel.trackEvent(model, "ad_show")
    }
}
