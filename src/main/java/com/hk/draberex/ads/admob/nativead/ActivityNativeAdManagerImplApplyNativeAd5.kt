/*
 * Watches the owner's lifecycle; on DESTROYED it destroys the helper and clears the model's
 * listener and callback references.
 */
package com.hk.draberex.ads.admob.nativead

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.nativead.NativeAdHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ActivityNativeAdManagerImplApplyNativeAd5(
    private val owner: LifecycleOwner,
    private val helper: NativeAdHelper,
    private val viewModel: AdsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the owner's lifecycle is not a LifecycleRegistry.
        val lifecycle = owner.lifecycle as LifecycleRegistry
        // The state flow never completes, so collection lasts until the scope is cancelled.
        lifecycle.currentStateFlow.collectLatest { state: Lifecycle.State ->
            if (state == Lifecycle.State.DESTROYED) {
                helper.destroy()
                val nativeAdModel = viewModel.nativeAdModel
                nativeAdModel.listenerRef = null
                nativeAdModel.callbackRef = null
            }
        }
    }


}
