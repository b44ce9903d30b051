package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.hk.draberex.ads.admob.common.toLifecycleScope
import com.hk.draberex.tracking.lib.data.EventFactory
import valnobex.FullscreenAdController
import app.ads.tasks.AdCallbackTarget
import app.ads.tasks.AdRequestParams
import app.callbacks.NativeAdCallbacks
import app.nativead.NativeAdConsumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashSet

class NativeFullScreenAd(context: Context, private val callbacks: NativeAdCallbacks) : FullscreenAdController
{
    var nativeAd: NativeAd? = null
    override var isShown = false
    var loading = false
    var showing = false
    override var lastLoadTime = 0L
    var placement = "native_full_inapp"
    private val activityNames = HashSet<String>()
    private var adUnitId: String? = null
    private var container: FrameLayout? = null
    private val appContext = context.applicationContext
    private var job: Job? = null
    private var showJob: Job? = null
    private var blurredBitmap: Bitmap? = null

    fun setAdUnitId(context: Context, unitId: String?, configKey: String) {
        adUnitId = unitId
    }

    override fun setPlacement(screen: String) {
        placement = screen
    }

    override fun preloadAd(activity: Activity)
    {
        activityNames.add(activity::class.java.name)
    }

    private fun loadAd(adUnitId: String, onLoaded: Runnable)
    {
        Log.d("NativeFullScreenAd", "loadAd: ${loading} ${nativeAd != null}")
        // A new request starts only when nothing is loading and no ad is held. Otherwise onLoaded
        // runs at once, so a caller who arrives mid-load is not held until that load finishes.
        if (!loading && nativeAd == null) {
            this.adUnitId = adUnitId
            loading = true
            // The start event is pushed before the request is built. Its place is the placement
            // prefixed with "native_full_".
            EventFactory.newAdsEvent().type("native").unitId(adUnitId).place("native_full_$placement").event("ad_start_load")
                .push(appContext)
            val adLoader =
                AdLoader.Builder(appContext, adUnitId).withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(
                    NativeAdOptions.ADCHOICES_TOP_LEFT).build())
                    .forNativeAd(NativeAdLoadedListener(this, onLoaded, adUnitId))
                    .withAdListener(com.google.ads.mediation.e_2(1, this, adUnitId))
                    .build()
            adLoader.loadAd(AdRequest.Builder().build())
            return
        }
        onLoaded.run()
    }

    override fun loadFullscreen(activity: Activity, callback: AdRequestParams, adjustHitRectFlag: Boolean)
    {
        showFullscreen(activity, callback, adjustHitRectFlag, false)
    }

    override fun showFullscreen(activity: Activity, callback: AdRequestParams, bottomFlag: Boolean, showPlaceHolder: Boolean)
    {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        Log.d("NativeFullScreenAd", "show: true $showPlaceHolder ${showing} ${isShown}")
        // The ad is captured here, so the coroutine shows this instance even if the field changes
        // while it runs.
        val nativeAd = this@NativeFullScreenAd.nativeAd
        if (nativeAd == null) {
            callback.onResult(false)
            Log.e("NativeFullScreenAd", "NativeAd is null. Make sure to load the ad before showing it.")
            return
        }
        // A second show while one is running or already done is refused with false.
        if (showing || isShown) {
            callback.onResult(false)
            return
        }
        // The flag is set before the launch, so a repeat call is refused at once. onShowCompleted
        // runs however the coroutine ends, cancellation included.
        showing = true
        activity.toLifecycleScope().launch {
            showFullscreenContent(true, container, showPlaceHolder, activity, this@NativeFullScreenAd, nativeAd, callback, bottomFlag)
        }.invokeOnCompletion {
            onShowCompleted(this@NativeFullScreenAd)
        }
    }

    override fun requestLoad(target: AdCallbackTarget)
    {
        // With no unit id set, the target completes at once and nothing is requested.
        adUnitId?.let {
            loadAd(it, NativeAdConsumer(target, 1))
        } ?: target.onComplete()
    }
}
