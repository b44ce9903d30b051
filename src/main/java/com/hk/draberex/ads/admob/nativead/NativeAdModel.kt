/*
 * Loads AdMob native ads for a screen and suspends the caller until listener objects resume the
 * coroutine with the result. There are two paths: a single ad tried across the ad unit ids in list
 * order, or a batch of ads from one unit. Every request first resets deadline and tracks an
 * ad_start_load event tagged with the current screen. Paid events and reload-tracking events go
 * through the same event builder and Firebase Analytics. trackReloadNative keeps ad hash codes
 * between a "load_success" and a later "impressed" call for the same ad.
 */
package com.hk.draberex.ads.admob.nativead

import android.content.Context
import android.util.Log
import app.ads.tasks.AdCallbackTarget
import app.nativead.NativeAdListLoadedListener
import app.nativead.NativeAdListener
import app.nativead.NativeAdUtils
import app.nativead.SingleNativeAdListener
import app.nativead.SingleNativeAdLoadedListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.NativeMediaType
import com.hk.draberex.tracking.lib.data.EventFactory
import ads.RemoteConfig
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.os.bundleOf
import logging.AppLogger
import revenue.AdRevenueTracker
import java.util.HashSet
import kotlin.coroutines.suspendCoroutine

class NativeAdModel(
    val context: Context,
    var screen: String,
    var ids: List<String>
) {

    var deadline = 0L
    /**
     * Holds hashCode() of each ad reported by "load_success" until its first "impressed" report
     * removes it.
     */
    private val trackedAdHashes = HashSet<Int>()
    var listenerRef: AdCallbackTarget? = null
    var callbackRef: AdCallbackTarget? = null

    /**
     * A list of exactly one id goes straight to load. Any other size goes to load3Floor, so an
     * empty list returns null without making a request.
     */
    suspend fun loadAds(type: NativeMediaType, adsChoicePosition: AdsChoicePosition): NativeAd? {
        return if (ids.size == 1) {
            load(type, adsChoicePosition, ids.first())
        } else {
            load3Floor(type, adsChoicePosition, ids)
        }
    }

    private suspend fun load3Floor(
        type: NativeMediaType,
        adsChoicePosition: AdsChoicePosition,
        ids: List<String>
    ): NativeAd? {
        // Ids are tried one at a time in list order, and the first non-null ad is returned at
        // once. With ids [a, b, c], if a yields null and b yields an ad, c is never requested.
        ids.forEach { adId ->
            return load(type, adsChoicePosition, adId) ?: return@forEach
        }
        return null
    }

    private suspend fun load(
        type: NativeMediaType,
        position: AdsChoicePosition,
        adUnitId: String
    ): NativeAd? {
        // Only the builder is created on Dispatchers.IO; the rest of load runs on the caller's
        // context.
        val builder = withContext(Dispatchers.IO) {
            AdLoader.Builder(context, adUnitId)
        }
        // Reset to Long.MAX_VALUE at the start of every request, here and in loadNativeAds.
        deadline = Long.MAX_VALUE
        val builder2 = NativeAdOptions.Builder().setAdChoicesPlacement(
            when (position) {
                AdsChoicePosition.LEFT -> NativeAdOptions.ADCHOICES_TOP_LEFT
                AdsChoicePosition.RIGHT -> NativeAdOptions.ADCHOICES_TOP_RIGHT
            }
        )
        // The media aspect ratio is set only when this remote flag is on; otherwise the SDK
        // default applies.
        if (RemoteConfig.getInstance().getBoolean("enable_media_aspect_ratio")) {
            Log.i("NativeAdModel", "load: ${with(NativeAdUtils) { type.toOrientationCode() }}")
            builder2.setMediaAspectRatio(with(NativeAdUtils) { type.toOrientationCode() })
        }
        // load returns whatever NativeAd? the listeners resume cont with. If neither listener
        // resumes it, the caller stays suspended.
        return suspendCoroutine { cont ->
            // Shared by the loaded listener and the ad listener
            val contHolder = Ref.ObjectRef<Continuation<NativeAd?>?>().apply { element = cont }
            builder
                .withNativeAdOptions(builder2.build())
                .forNativeAd(SingleNativeAdLoadedListener(this, contHolder, adUnitId))
                .withAdListener(SingleNativeAdListener(this, contHolder))
                .build().also {
                    // Tracked before loadAd, so the start event comes before any listener
                    // callback.
                    trackEvent("ad_start_load")

                    it.loadAd(
                        AdRequest.Builder().build()
                    )
                }
        }

    }

    /**
     * Overwrites screen with tag, so every later event from this model is placed under tag. Up to
     * count ads are requested from adId. Both listeners get the shared ads list, count and cont,
     * and the returned list is whatever they resume cont with.
     */
    suspend fun loadNativeAds(
        tag: String,
        adId: String,
        count: Int,
        options: NativeAdOptions?
    ): List<NativeAd?> {
        this.screen = tag
        return suspendCoroutine { cont ->
            val ads = ArrayList<NativeAd?>()
            val loader = AdLoader.Builder(context, adId)
            deadline = Long.MAX_VALUE
            // The unit id in this event comes from ids, not from adId.
            trackEvent("ad_start_load")
            loader
                .withNativeAdOptions(
                    options ?: NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()
                )
                .forNativeAd(
                    NativeAdListLoadedListener(
                        this@NativeAdModel, ads, count, cont, adId, tag
                    )
                )
                .withAdListener(
                    NativeAdListener(
                        this@NativeAdModel, ads, count, cont
                    )
                ).build()
                .loadAds(AdRequest.Builder().build(), count)
        }
    }

    /**
     * The place is read from screen at call time. The unit id is the first entry of ids, or ""
     * when ids is empty. Value and currency default to 0.0 and "".
     */
    private fun trackEvent(action: String, value: Double = 0.0, currency: String = "") {
        EventFactory.newAdsEvent().event(action).place(screen)
            .adRevenue(value).adCurrency(currency)
            .type("native")
            .unitId(ids.firstOrNull() ?: "")
            .push(context)
    }

    /**
     * Records a paid event of an ad this model loaded from [adUnitId]: the revenue goes to the log
     * and to Firebase Analytics, and an ad_paid event is tracked under [placement] (the current
     * screen unless given).
     */
    internal fun trackPaidEvent(
        adValue: AdValue,
        responseInfo: ResponseInfo?,
        adUnitId: String,
        adapter: String?,
        placement: String = screen
    ) {
        AdRevenueTracker.logAdValue(adValue, responseInfo)
        AdRevenueTracker.trackRevenue(
            context, adValue.valueMicros, adValue.precisionType, adUnitId, adapter, "native", placement
        )
        // The micros value is widened to double as is, as the other ad types report it.
        trackEvent("ad_paid", adValue.valueMicros.toDouble(), adValue.currencyCode)
    }

    /**
     * Firebase Analytics track
     */
    internal fun trackReloadNative(event: String, ad: NativeAd?) {
        // With the remote flag off, nothing is logged and trackedAdHashes is left unchanged.
        if (!RemoteConfig.getInstance().getBoolean("track_reload_native_resume")) {
            return
        }
        val isImpressed = event == "impressed"
        // An impression is logged only for an ad whose hash a prior "load_success" stored. The
        // hash is removed first, so a second "impressed" for the same ad returns early. Example:
        // load_success(ad) grows the set to 1, impressed(ad) logs and shrinks it to 0, and
        // impressed(ad) again logs nothing.
        if (isImpressed) {
            if (ad == null || !trackedAdHashes.contains(ad.hashCode())) {
                return
            }
            trackedAdHashes.remove(ad.hashCode())
        }
        // Events other than "impressed" are logged every time the flag is on. A failure here is
        // only logged as a warning.
        try {
            val bundle = bundleOf("action_name" to event)
            FirebaseAnalytics.getInstance(context).logEvent("track_reload_native_resume", bundle)
            // The hash is stored only after logEvent returns, so a throw from logEvent leaves the
            // ad untracked.
            if (event == "load_success" && ad != null) {
                trackedAdHashes.add(ad.hashCode())
            }
            if (AppLogger.isDebug()) {
                Log.d("NativeAdModel", "trackReloadNative: ${trackedAdHashes.size} $bundle")
            }
        } catch (e: Exception) {
            Log.w("NativeAdModel", "trackReloadNative: ", e)
        }
    }

    companion object {
        /** For the ad listeners of a request: tracks [action] as [model] does. */
        @JvmStatic
        fun trackEvent(model: NativeAdModel, action: String) = model.trackEvent(action)
    }
}
