/*
 * Loads native ads into a queue and shows them in banner displays keyed by a show id. loadAd
 * appends a CachedNativeAd, stamped with its load time, to adQueue. showTimedAd shows the head of
 * the queue, or a loading placeholder tied to loadJob while a load is pending. scheduleAd and
 * release drop a display or the head ad, then re-show the next ad on every remaining display. Ads
 * older than four hours are treated as stale, and when useCache is true a single queued ad counts
 * as enough.
 */
package com.hk.draberex.ads.admob.native_new

import app.adconfig.NativeAdConfig
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ads.tasks.AdCallbackTarget
import app.ads.tasks.AdRequestParams
import com.hk.draberex.ads.admob.nativead.NativeAdModel
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.NativeMediaType
import com.hk.draberex.ads.provider.nativead.NativeType
import com.hk.draberex.ads.provider.new_native.NativeBannerHelper
import com.hk.draberex.tracking.lib.data.EventFactory
import valnobex.InlineAdController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads.interstitial.EmptyCallback
import nativebanner.CachedNativeAd
import nativebanner.NativeBannerDisplay
import nativebanner.NativeBannerLoadState
import ads.RemoteConfig
import java.util.LinkedList

internal class NativeBannerAd(
    private val appContext: Context,
    private val useCache: Boolean
) : InlineAdController, NativeBannerLoadState {

    /**
     * Loaded ads in load order; the head is the ad that displays show.
     */
    private val adQueue = LinkedList<CachedNativeAd>()
    /**
     * Displays by show id. They are created once per id and reused, and re-showing walks all of
     * them.
     */
    private val bannerViews = HashMap<Long, NativeBannerDisplay>()
    private val showMedia = true

    /**
     * True from the start of a network load until its coroutine stores the ad or fails.
     */
    override var loading: Boolean = false
    override var retryAction: Runnable? = null

    fun configure(context: Context, adId: String, configKey: String) {
        adUnitId = adId
    }

    override fun setPlacement(newPlacement: String?) {
        placement = newPlacement ?: ""
    }

    private var adUnitId = ""
    private var placement = ""

    var loadJob: Job? = null

    /**
     * An empty ad unit id fails at once; otherwise completion and failure are mapped onto the
     * callback.
     */
    override fun loadAd(callBack: AdCallbackTarget) {
        if (adUnitId.isEmpty()) {
            callBack.onFail()
            return
        }
        loadAd(adUnitId, Runnable { callBack.onComplete() }, Runnable { callBack.onFail() })
    }

    private fun loadAd(adUnit: String, onAdsLoaded: Runnable, retry: Runnable?) {
        if (TextUtils.isEmpty(adUnit)) {
            onAdsLoaded.run()
            return
        }
        Log.d(
            "NativeBannerAd",
            "loadAd: start load $loading ${adQueue.size} $useCache"
        )
        // A load already in flight is not duplicated. The callback waits for loadJob and runs once
        // that job ends, whether or not it stored an ad.
        if (loading) {
            CoroutineScope(Dispatchers.Main).launch {
                loadJob?.join()
                onAdsLoaded.run()
            }
            return
        }
        // With two or more ads queued, stale ones are purged from the head, and the loop stops at
        // the first ad younger than four hours (4 * 3600 * 1000 = 14,400,000 ms). Displays are
        // destroyed once, before the first purge, since they may be showing an ad about to be
        // destroyed.
        if (adQueue.size >= 2) {
            var destroyed = false
            while (adQueue.isNotEmpty()) {
                val nativeAd = adQueue.first
                Log.d("NativeBannerAd", "loadAd: time ${System.currentTimeMillis() - (nativeAd?.loadTime ?: 0L)}")
                if (nativeAd == null || System.currentTimeMillis() - nativeAd.loadTime > 4 * 3600 * 1000) {
                    if (!destroyed) {
                        bannerViews.values.forEach {
                            it.destroy()
                        }
                        destroyed = true
                    }
                    adQueue.removeFirst()
                    nativeAd?.ad?.destroy()
                    Log.d("NativeBannerAd", "loadAd: destroy ${nativeAd?.ad?.hashCode()}")
                } else {
                    break
                }
            }
            // If two or more fresh ads remain, no new load is needed.
            if (adQueue.size >= 2) {
                onAdsLoaded.run()
                return
            }
        }
        // In cache mode, one queued ad is enough.
        if (useCache && adQueue.isNotEmpty()) {
            onAdsLoaded.run()
            return
        }

        val nRunnable = Runnable { onAdsLoaded.run() }
        val nRetry = Runnable { retry?.run() }
        adUnitId = adUnit
        loading = true
        EventFactory.newAdsEvent()
            .type("native")
            .unitId(adUnit)
            .place("native_banner_" + placement)
            .event("ad_start_load")
            .push(appContext)
        // The coroutine clears loading before calling back, so a callback that calls loadAd again
        // starts a new load instead of waiting.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val ad = NativeAdModel(appContext, "native_banner_" + placement, listOf(adUnit))
                .loadAds(NativeMediaType.ALL, AdsChoicePosition.RIGHT)
            val data = ad?.run {
                CachedNativeAd(this, System.currentTimeMillis())
            }
            if (data != null) {
                adQueue.addLast(data)
                loading = false
                nRunnable.run()
            } else {
                loading = false
                nRetry.run()
            }
        }
    }

    override fun showTimedAd(
        showId: Long,
        activity: Activity,
        appContainer: ViewGroup,
        config: NativeAdConfig
    ): Boolean {
        // With nothing queued, a pending load gets a placeholder display; with no load running
        // there is nothing to show, and false is returned.
        if (adQueue.isEmpty()) {
            if (!loading) {
                return false
            }
            // Show a loading placeholder until the pending load finishes
            val banner = bannerViews[showId] ?: (
                if (config.nativeType != NativeType.COLLAPSIBLE && appContainer is FrameLayout) {
                    NativeNormalView(activity, appContainer, config)
                } else {
                    NativeBannerView(activity, appContainer, "bottom", config)
                }
                ).also {
                    bannerViews[showId] = it
                    Log.d("NativeBannerAd", "show: put ${it.hashCode()}")
                }
            banner.showWithLoading(loadJob) {
                Log.d("NativeBannerAd", "onLoadTimeout: ")
            }
            return true
        }
        Log.d(
            "NativeBannerAd",
            "show: size-impressed ${adQueue.size} ${adQueue.first?.impressed}"
        )
        // A head that has already made an impression is dropped only if another ad is queued to
        // replace it, so the last ad is reused rather than leaving the slot empty.
        if (adQueue.size >= 2 && adQueue.first?.impressed == true) {
            adQueue.removeFirst()?.onRemoved()
        }
        var nativeAd = adQueue.first
        // release removes the head only when at least two ads are queued, so with a single stale
        // ad that same ad is read again and shown.
        if (nativeAd == null || System.currentTimeMillis() - nativeAd.loadTime > 4 * 3600 * 1000) {
            release()
            if (adQueue.isEmpty()) {
                return false
            }
            nativeAd = adQueue.first
            if (nativeAd == null) {
                Log.e(
                    "NativeBannerAd",
                    "NativeAd is null. Load the ad before showing."
                )
                return false
            }
        }
        val banner = bannerViews[showId] ?: (
            if (config.nativeType != NativeType.COLLAPSIBLE && appContainer is FrameLayout) {
                NativeNormalView(activity, appContainer, config)
            } else {
                NativeBannerView(activity, appContainer, "bottom", config)
            }
            ).also {
                bannerViews[showId] = it
                Log.d("NativeBannerAd", "show: put ${it.hashCode()}")
            }
        // The expanded layout is used only when the ad has media content.
        banner.expand(nativeAd.ad.mediaContent != null && showMedia)
        banner.show(nativeAd)
        return true
    }

    override fun showInlineAd(
        activity: ComponentActivity,
        group: ViewGroup,
        config: NativeAdConfig
    ): Boolean {
        return NativeBannerHelper.show(this, activity, group, config)
    }

    /**
     * Dropping a display makes the remaining displays move on. Outside cache mode, the head ad is
     * removed. If the queue is then empty, a load starts and each display shows a loading
     * placeholder; otherwise each display shows the new head.
     */
    override fun scheduleAd(showId: Long) {
        val banner = bannerViews.remove(showId)
        banner?.destroy()
        Log.d("NativeBannerAd", "destroy: $showId ${bannerViews.size}")
        if (bannerViews.isNotEmpty() && !useCache) {
            if (adQueue.isNotEmpty()) {
                val data = adQueue.removeFirst()
                data?.onRemoved()
            }
            if (adQueue.isEmpty()) {
                if (!loading) {
                    Log.d("NativeBannerAd", "destroy: start load when destroy")
                    loadAd(EmptyCallback())
                }
                bannerViews.values.forEach {
                    it.destroy()
                    it.showWithLoading(loadJob) {
                    }
                }
            } else {
                adQueue.first?.also { data ->
                    bannerViews.values.forEach {
                        it.destroy()
                        it.show(data)
                    }
                }
            }
        }
    }

    /**
     * With two or more ads, the head is removed and the remaining displays show the new head, and
     * only then is the old ad destroyed. With fewer ads, a load starts only if the remote flag
     * native_banner_load_next_if_not_poll is set and cache mode is off.
     */
    override fun release() {
        Log.d(
            "NativeBannerAd",
            "pollNextNative: ${adQueue.size} ${bannerViews.values.map { it.hashCode() }}"
        )
        if (adQueue.size >= 2) {
            val data = adQueue.removeFirst()
            if (adQueue.isEmpty()) {
                return
            }
            adQueue.first?.also {
                bannerViews.values.forEach { banner ->
                    banner.destroy()
                    banner.show(it)
                }
            }
            data.onRemoved()
            data.ad.destroy()
            Log.d("NativeBannerAd", "pollNextNative: destroy ${Unit}")
        } else {
            if (RemoteConfig.getInstance().getBoolean("native_banner_load_next_if_not_poll")) {
                if (!useCache) {
                    loadAd(EmptyCallback())
                }
            }
        }
    }
}
