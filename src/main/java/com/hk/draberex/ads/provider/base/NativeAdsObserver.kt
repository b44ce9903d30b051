/*
 * Watches the host lifecycle's state flow and, each time it reaches RESUMED, preloads native ads
 * for the host's screen unless a skip flag is set.
 */
package com.hk.draberex.ads.provider.base

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.tasks.AdsScreenHost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import ads.AdManager
import app.adconfig.NativeAdConfig
import com.hk.draberex.ads.provider.common.currentStateFlow

private suspend fun observeNativeAds(
    host: AdsScreenHost,
    resumeFlag: Ref.BooleanRef,
    nativeAdSlot: NativeAdConfig?,
) {
    val lifecycle = host.lifecycleOwner.lifecycle
    // collectLatest drops the handling of an earlier state once a newer one arrives; states other
    // than RESUMED do nothing.
    lifecycle.currentStateFlow
        .collectLatest { state ->
            Log.d("BaseAdsScreen", "applyNativeAds: $state")
            if (state == Lifecycle.State.RESUMED) {
                // A set flag skips the reload for this one resume only; a detached host or no
                // native config loads nothing.
                val context = host.fragmentActivity?.applicationContext
                if (!resumeFlag.element && context != null && nativeAdSlot != null) {
                    AdManager.getInstance().nativeAds.preload(
                        host.viewModelStoreOwner,
                        context,
                        nativeAdSlot,
                        host.screen
                    )
                }
                // Reset even when no preload ran because the context or config was missing, so a
                // skip is never carried past this resume.
                resumeFlag.element = false
            }
        }
}
