package nativebanner

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.hk.draberex.ads.provider.common.AdsUtils
import kotlin.coroutines.Continuation

/**
 * Ad listener of a native banner request: a failed load clears the loading flag, runs the pending
 * retry once and resumes the waiting request.
 */
class NativeBannerLoadListener(
    private val bannerAd: NativeBannerLoadState,
    private val adUnitId2: String,
    private val callbackHolder: Any?,
    private val adHolder: Any?,
    private val continuation: Continuation<Unit>,
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("NativeBannerAd", "loadAd: load failed $adUnitId2 ${adError.message}")
        bannerAd.loading = false
        val retry = bannerAd.retryAction
        bannerAd.retryAction = null
        retry?.run()
        AdsUtils.safeResume(Unit, continuation)
    }
}

/** The load bookkeeping of a native banner source that [NativeBannerLoadListener] updates. */
interface NativeBannerLoadState {
    var loading: Boolean
    var retryAction: Runnable?
}
