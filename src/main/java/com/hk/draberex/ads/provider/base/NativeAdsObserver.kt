package com.hk.draberex.ads.provider.base

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads.tasks.AdsScreenHost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import ads.AdManager
import app.adconfig.NativeAdConfig

/**
 * Reloads native ads on each RESUMED state for as long as this collection runs.
 */
private suspend fun observeNativeAds(
    host: AdsScreenHost,
    resumeFlag: Ref.BooleanRef,
    nativeAdSlot: NativeAdConfig?,
) {
    val lifecycle = host.lifecycleOwner.lifecycle
    lifecycle.currentStateFlow
        .collectLatest { state ->
            Log.d("BaseAdsScreen", "applyNativeAds: $state")
            // States other than RESUMED are ignored and leave the flag as it is.
            if (state == Lifecycle.State.RESUMED) {
                // A set flag skips the reload for this one resume only.
                if (!resumeFlag.element) {
                    AdManager.getInstance().getNativeManager().loadNative(
                        host.viewModelStoreOwner,
                        host.context.applicationContext,
                        nativeAdSlot,
                        host.screen
                    )
                }
                // Cleared on every resume, whether or not a load ran, so later resumes load again.
                resumeFlag.element = false
            }
        }
}
