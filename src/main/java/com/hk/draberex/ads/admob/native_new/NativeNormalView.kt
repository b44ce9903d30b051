package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import app.adconfig.NativeAdConfig
import nativebanner.CachedNativeAd
import nativebanner.NativeBannerDisplay
import app.nativead.NativeAdHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Optional

class NativeNormalView(activity: Activity, appContainer: FrameLayout, config: NativeAdConfig) :
    NativeBannerDisplay {
    /**
     * This scope uses the Main dispatcher and belongs to this view. destroy cancels it, so work
     * launched after destroy never starts.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    val renderer = NativeAdHelper(appContainer, config, activity)
    /** The wait that showWithLoading started; show() cancels it, so it can't hide the ad shown. */
    private var loadingJob: Job? = null

    override fun setVisible(isVisible: Boolean) {

    }

    override fun showWithLoading(job: Job?, callback: () -> Unit) {
        Log.d("NativeNormalView", "showWithLoading: $job")
        loadingJob = scope.launch {
            // No ad to pick when the load ends: the callback runs and the slot is hidden; an ad
            // that did load reaches this view through show().
            loadAndShow(job) { callback(); null }
        }
    }

    override fun show(cached: CachedNativeAd) {
        Log.d("NativeNormalView", "show: $cached")
        // Cached ads take the same path as loading ads, just with no job to wait on.
        loadingJob?.cancel()
        scope.launch { loadAndShow(null, NativeNormalShowCallback(cached)) }
    }

    override fun destroy() {
        Log.d("NativeNormalView", "destroy: ")
        scope.cancel()
        val helper = renderer
        // The request id is bumped and queued handler work is dropped before the views are
        // touched.
        helper.loadRequestId++
        helper.mainHandler.removeCallbacksAndMessages(null)
        val adContainer = helper.adContainer
        if (adContainer != null) {
            // Release the ad view currently attached, if any
            Optional.ofNullable(
                if (adContainer.childCount > 0 && adContainer.getChildAt(0) is NativeAdView)
                    adContainer.getChildAt(0) as NativeAdView else null
            ).ifPresent { nativeAdView ->
                helper.unregisterAd?.accept(nativeAdView)
            }
            // Views are removed only after the unregister above, so child 0 can still be found.
            adContainer.removeAllViews()
        }
        val shimmerContainer = helper.shimmerContainer
        if (shimmerContainer is ShimmerFrameLayout) {
            shimmerContainer.stopShimmer()
        }
        // These resets leave the helper with no ad, not loading and no pending state.
        helper.nativeAd = null
        helper.loading = false
        helper.pendingState = null
    }
}
