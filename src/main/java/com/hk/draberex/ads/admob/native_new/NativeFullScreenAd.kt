/*
 * Holds one native ad for a full-screen slot and shows it over an activity's content view. loadAd
 * starts an AdLoader request and passes this object and onLoaded to NativeAdLoadedListener and
 * NativeFullScreenAdListener. showFullscreen then runs ShowFullscreen in the activity's lifecycle
 * scope, and ShowDismissHandler runs when that coroutine ends. The loading, showing and shown
 * flags gate the calls: a load is skipped while a request runs or an ad is held, and a show is
 * refused without an ad or while a show is running or has already run. The save step of each
 * loaded ad stamps lastLoadTime and starts the blur job that the show waits on.
 */
package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.hk.draberex.ads.admob.common.toLifecycleScope
import com.hk.draberex.tracking.lib.data.EventFactory
import valnobex.FullscreenAdController
import app.ads.tasks.AdCallbackTarget
import app.ads.tasks.AdRequestParams
import app.callbacks.NativeAdCallbacks
import revenue.AdRevenueTracker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.HashSet

class NativeFullScreenAd(context: Context, internal val callbacks: NativeAdCallbacks) : FullscreenAdController
{
    // The single held ad; loadAd requests no other while it is non-null.
    var nativeAd: NativeAd? = null
    var shown = false
    var loading = false
    var showing = false
    // Epoch millis stamped by save for each loaded ad and returned by getLastLoadTime; it stays 0
    // until the first save.
    private var lastLoadTime = 0L
    var placement = "native_full_inapp"
        private set
    // Class names of the activities passed to preloadAd; being a set, the same activity class is
    // kept once.
    internal val activityNames = HashSet<String>()
    internal var adUnitId: String? = null
    internal var container: FrameLayout? = null
    internal val appContext = context.applicationContext
    internal var loadJob: Job? = null
    private var showJob: Job? = null
    internal var blurBitmap: Bitmap? = null
    // Set by the save step of each loaded ad; the show waits on it for the blurred background.
    internal var blurJob: Deferred<Unit>? = null
    internal var cacheJob: Job? = null
    // Back closes the ad once its close button shows; nothing turns this off yet.
    var closeEnabled = true

    override fun getLastLoadTime(): Long = lastLoadTime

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

    internal fun loadAd(adUnitId: String, onLoaded: Runnable)
    {
        Log.d("NativeFullScreenAd", "loadAd: ${loading} ${nativeAd != null}")
        // A second call while loading, or while an ad is held, starts no request and runs onLoaded
        // at once.
        if (!loading && nativeAd == null) {
            this.adUnitId = adUnitId
            loading = true
            // The place tag prefixes the placement, so the default "native_full_inapp" is sent as
            // "native_full_native_full_inapp".
            EventFactory.newAdsEvent().type("native").unitId(adUnitId).place("native_full_$placement").event("ad_start_load")
                .push(appContext)
            val adLoader =
                AdLoader.Builder(appContext, adUnitId).withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(
                    NativeAdOptions.ADCHOICES_TOP_LEFT).build())
                    .forNativeAd(NativeAdLoadedListener(this, onLoaded, adUnitId))
                    .withAdListener(NativeFullScreenAdListener(this, adUnitId, onLoaded))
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
        // The !! throws if the activity has no content view.
        val container = activity.findViewById<ViewGroup>(android.R.id.content)!!
        Log.d("NativeFullScreenAd", "show: true $showPlaceHolder ${showing} ${shown}")
        // The ad is read once, so the show keeps working on this instance even if the field
        // changes afterwards.
        val nativeAd = this@NativeFullScreenAd.nativeAd
        if (nativeAd == null) {
            callback.onResult(false)
            Log.e("NativeFullScreenAd", "NativeAd is null. Make sure to load the ad before showing it.")
            return
        }
        // A show in progress or one that has already run blocks a second show, and the caller gets
        // false.
        if (showing || shown) {
            callback.onResult(false)
            return
        }
        showing = true
        // The coroutine is bound to the activity's lifecycle; ShowDismissHandler runs whether it
        // finishes normally or is cancelled.
        activity.toLifecycleScope().launch {
            ShowFullscreen(true, container, showPlaceHolder, activity, this@NativeFullScreenAd, nativeAd, callback, bottomFlag).run(this)
        }.invokeOnCompletion(ShowDismissHandler(this@NativeFullScreenAd))
    }

    override fun requestLoad(target: AdCallbackTarget)
    {
        // Without a unit id, target completes at once and nothing loads.
        adUnitId?.let {
            loadAd(it) { target.onComplete() }
        } ?: target.onComplete()
    }

    /** Closes the shown ad (CloseAdsHandler): the view goes after a short delay, a new load may start. */
    internal suspend fun handleCloseAds(params: AdRequestParams, ad: NativeAd, replaceExisting: Boolean, container: ViewGroup, clearAll: Boolean) {
        CloseAdsHandler(this, params, ad, replaceExisting, container, clearAll).run()
    }

    /** Runs in loadJob after a load: the held ad is dropped once it is four hours old. */
    internal suspend fun onRefreshTimeout() {
        AdLoaderRefresh(this).run()
    }

    internal fun getLocalStorageNativeAdRenderer() = LocalStorageNativeAdRenderer()

    /** Keeps what the show draws from a loaded ad: its blurred background (blurBitmap). */
    internal inner class LocalStorageNativeAdRenderer {
        suspend fun save(context: Context, ad: NativeAd) = coroutineScope {
            lastLoadTime = System.currentTimeMillis()
            // The old bitmap is cleared first, so a show can't draw the previous ad's blur.
            blurBitmap = null
            val job = async { AdLoaderBlurLoader(ad, this@NativeFullScreenAd).run() }
            // The job is published before the await, so a show that starts meanwhile waits on this
            // ad's blur.
            blurJob = job
            job.await()
        }
    }

    /** A paid event of the held ad goes to the log and the revenue tracking, as the other native ads do. */
    internal fun onPaidEvent(ad: NativeAd, adUnitId: String, adValue: AdValue) {
        val responseInfo = ad.responseInfo
        AdRevenueTracker.logAdValue(adValue, responseInfo)
        // Revenue carries the same place tag as the load event.
        AdRevenueTracker.trackRevenue(appContext, adValue.valueMicros, adValue.precisionType, adUnitId,
            responseInfo?.mediationAdapterClassName, "native", "native_full_$placement")
    }
}
