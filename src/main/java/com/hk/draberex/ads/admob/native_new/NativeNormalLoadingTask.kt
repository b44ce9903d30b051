package com.hk.draberex.ads.admob.native_new

import com.hk.draberex.ads.admob.nativead.AdsUiState
import kotlinx.coroutines.Job
import nativebanner.CachedNativeAd

/**
 * Swaps the renderer to LOADING, awaits [pending] (the in-flight
 * [NativeNormalView.load] Job), then renders [selection]'s ad
 * or HIDE if it returned null.
 */
suspend fun NativeNormalView.loadAndShow(
    pending: Job?,
    selection: () -> CachedNativeAd?,
) {
    // LOADING is shown only when there is a job to wait for; otherwise the result renders at once.
    if (pending != null) {
        renderer.applyState(AdsUiState.LOADING)
        pending.join()
    }

    val cached = selection.invoke()
    if (cached != null) {
        renderer.setNativeAd(cached.nativeAd)
        renderer.applyState(AdsUiState.SHOW)
    } else {
        renderer.applyState(AdsUiState.HIDE)
    }
}
