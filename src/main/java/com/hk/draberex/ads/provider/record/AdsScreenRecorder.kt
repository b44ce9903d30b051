/*
 * Decides whether an ad may show by averaging the show ratios of the most recent screens against a
 * 0.5 limit. onScreenShown and onFullScreenAdsShown push records onto the front of recentAds,
 * which holds at most ten. onAdsShown adds placements to a screen's existing record, which
 * recentAds holds as the same object. onScreenShown must run for a screen before onAdsShown can
 * record ads on it, and every decision is reported through logAdsScreenCheckEvent.
 */
package com.hk.draberex.ads.provider.record

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.hk.draberex.ads.provider.common.sumOfFloats
import com.hk.draberex.tracking.lib.common.EventConfig
import app.ads.placement.AdPlacement
import app.ads.placement.DefaultAdPlacement
import logging.AppLogger
import ads.RemoteConfig
import java.util.LinkedList

object AdsScreenRecorder {
    /**
     * While this is null, logAdsScreenCheckEvent sends no analytics event.
     */
    var appContext: Context? = null
    /**
     * Newest first; the checks sum each entry's ratio plus its parent's ratio.
     */
    internal val recentAds: LinkedList<ScreenRecord> = LinkedList()
    internal val screenRecords: HashMap<String, ScreenRecord> = hashMapOf()
    internal val parentScreenRecords: HashMap<String, ScreenRecord> = hashMapOf()

    fun canShowAds(placement: AdPlacement, adsScreen: String): Boolean {
        // Full-screen placements skip the per-screen logic and use the plain ratio check.
        if (placement in listOf(
                DefaultAdPlacement.INTER,
                DefaultAdPlacement.APP_RESUME,
                DefaultAdPlacement.APP_OPEN,
                DefaultAdPlacement.NATIVE_FULL,
                DefaultAdPlacement.REWARD
            )
        ) {
            return canShowAds(
                adsType = placement.placementKey,
                ratio = placement.showRatio,
                adsScreen = adsScreen
            )
        }
        // If the screen is among the four newest records, an ad with the same frequency cap is
        // replaced rather than added. Example: previous ratios 0.5, 0, 1 and 0.25 sum to 1.75. A
        // 0.5 placement replacing a 0.5 ad adds 0, giving 1.75 / 4 = 0.4375, which is allowed.
        val previousScreens = recentAds.take(4)
        val competingAds = previousScreens.find { it.screenName == adsScreen }
        if (competingAds != null) {
            val currentAd = competingAds.ads.find { it.frequencyCap == placement.frequencyCap }
            val toCheck = if (currentAd != null) {
                placement.showRatio - currentAd.showRatio
            } else {
                placement.showRatio
            }
            val currentRatio = (previousScreens.sumOfFloats { it.ratio + (it.parent?.ratio ?: 0f) }
                    + toCheck) / 4f
            AppLogger.log(
                "AdsScreenRecorder",
                "canShowAds: diff $adsScreen $toCheck $currentRatio"
            )
            return (currentRatio <= 0.5f).also { canShow ->
                logAdsScreenCheckEvent(
                    adsType = placement.placementKey,
                    ratio = placement.showRatio,
                    adsScreen = adsScreen,
                    canShowAds = canShow,
                    screenRatio = currentRatio
                )
            }
        } else {
            return canShowAds(placement.showRatio, placement.placementKey, adsScreen)
        }
    }

    /**
     * Averages the three newest records plus the new ratio over four slots. With fewer than three
     * records the sum is still divided by four, which makes early ads easier to allow.
     */
    fun canShowAds(ratio: Float, adsType: String, adsScreen: String): Boolean {
        val lastAds = recentAds.firstOrNull()
        val canShowAds: Boolean
        // Two full screen ads in a row are blocked unless remote config allows it
        val blockedInARow = (lastAds?.ratio == 1f
            && ratio == 1f
            && !RemoteConfig.get().getBoolean("allow_2_full_screen_ads_in_a_row"))
        if (AppLogger.isDebug()) {
            Log.d("AdsScreenRecorder", "canShowAds: $ratio ${recentAds.firstOrNull()}")
        }
        if (blockedInARow) {
            canShowAds = false
            logAdsScreenCheckEvent(
                adsType = adsType,
                ratio = ratio,
                adsScreen = adsScreen,
                canShowAds = canShowAds,
                screenRatio = -1f
            )
            return canShowAds
        }
        val previousScreens = recentAds.take(3)

        // Example: previous records 1, 0 and 0.5 plus a new ratio of 0.5 give 2 / 4 = 0.5, which
        // passes because the limit is inclusive.
        val totalRatio = (previousScreens.sumOfFloats {
            AppLogger.log("AdsScreenRecorder", "canShowAds: ${it.ads} ${it.ratio}")
            it.ratio + (it.parent?.ratio ?: 0f)
        } + ratio) / 4f
        AppLogger.log("AdsScreenRecorder", "canShowAds: $ratio $totalRatio")
        if (totalRatio <= 0.5f) {
            canShowAds = true
            logAdsScreenCheckEvent(
                adsType = adsType,
                ratio = ratio,
                adsScreen = adsScreen,
                canShowAds = canShowAds,
                screenRatio = totalRatio
            )
            return canShowAds
        } else {
            // Over the limit, the ad can still show when the remote count N is positive and each
            // of the N newest records has a ratio below 1. The default of -1 blocks it.
            val lastScreensNoFullScreenAdsCount = RemoteConfig.get()
                .getLong(-1L, "no_full_screen_ads_count_condition").toInt()
            if (lastScreensNoFullScreenAdsCount <= 0) {
                canShowAds = false
                logAdsScreenCheckEvent(
                    adsType = adsType,
                    ratio = ratio,
                    adsScreen = adsScreen,
                    canShowAds = canShowAds,
                    screenRatio = totalRatio
                )
                return canShowAds
            }
            // With fewer than N records the count falls short of N, so the ad is refused; only
            // each record's own ratio is tested here, not its parent's.
            val lastScreens = recentAds.take(lastScreensNoFullScreenAdsCount)
            canShowAds = lastScreens.count { it.ratio < 1f } == lastScreensNoFullScreenAdsCount
            logAdsScreenCheckEvent(
                adsType = adsType,
                ratio = ratio,
                adsScreen = adsScreen,
                canShowAds = canShowAds,
                screenRatio = totalRatio
            )
            return canShowAds
        }
    }

    /**
     * Reports one check as an ads_screen_check event unless remote config disables it. The event
     * is sent only outside debug mode and when appContext is set, and any exception is logged and
     * swallowed.
     */
    fun logAdsScreenCheckEvent(
        adsType: String?,
        ratio: Float,
        adsScreen: String,
        canShowAds: Boolean,
        screenRatio: Float
    ) {
        if (RemoteConfig.get()
                .getBoolean("disable_ads_screen_record_event_log")
        ) return
        try {
            val logPreviousScreens = RemoteConfig.get()
                .getBoolean("ads_screen_record_log_previous_screens")
            val formats = if (logPreviousScreens) {
                // Lists up to three newest records, oldest first, as name-ratio pairs joined by
                // "|".
                recentAds.take(3).reversed().joinToString("|") { adsScreen ->
                    "${adsScreen.screenName}-${adsScreen.ratio}"
                }
            } else {
                null
            }
            val params = bundleOf(
                "ad_type" to adsType,
                "ad_event" to String.format("%.2f", ratio),
                "ad_place" to adsScreen,
                "can_show_ads" to canShowAds.toString(),
                "action_screen" to String.format("%.2f", screenRatio),
                "ad_format" to formats
            )
            if (!EventConfig.getInstance().isDebug) {
                appContext?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("ads_screen_check", params)
                }
            }
            if (AppLogger.isDebug()) {
                Log.d("AdsScreenRecorder", "logAdsScreenCheckEvent: params $params")
            }
        } catch (e: Exception) {
            Log.w("AdsScreenRecorder", "logAdsScreenCheckEvent: ", e)
        }
    }

    /**
     * Does nothing when the screen has no record; because recentAds holds the same record, its
     * ratio there grows too.
     */
    fun onAdsShown(placement: AdPlacement, screen: String) {
        screenRecords[screen]?.addAdsRecord(placement)
        if (AppLogger.isDebug()) {
            Log.d("AdsScreenRecorder", "onAdsShown: ${recentAds.take(4)}")
        }
    }

    /**
     * A full-screen ad becomes its own parentless record named by its placement key, so it takes a
     * slot in the window like a screen.
     */
    fun onFullScreenAdsShown(placement: AdPlacement) {
        val screenRecord = ScreenRecord(screenName = placement.placementKey, parent = null)
        screenRecord.addAdsRecord(placement)
        recentAds.addFirst(screenRecord)
        if (recentAds.size > 10) {
            recentAds.removeLast()
        }
        if (AppLogger.isDebug()) {
            Log.d("AdsScreenRecorder", "onFullScreenAdsShown: ${recentAds.take(4)}")
        }
    }

    /**
     * A non-empty parent that has a record is taken out of recentAds and attached to the new
     * record, so its ratio is counted once through the child instead of in a separate slot.
     */
    fun onScreenShown(screen: String, parentScreen: String) {
        var parent: ScreenRecord? = null
        if (parentScreen.isNotEmpty()) {
            parent = screenRecords[parentScreen]
            if (parent != null) {
                parentScreenRecords[parentScreen] = parent
                recentAds.remove(parent)
            }
        }
        val screenRecord = ScreenRecord(screenName = screen, parent = parent)
        recentAds.addFirst(screenRecord)
        screenRecords[screen] = screenRecord
        if (recentAds.size > 10) {
            recentAds.removeLast()
        }
        if (AppLogger.isDebug()) {
            Log.d("AdsScreenRecorder", "onScreenShown: ${recentAds.take(4)}")
        }
    }
}
