/*
 * Completion handler: for any cause, including null, it destroys the helper and clears the model's
 * listener and callback references.
 */
package com.hk.draberex.ads.admob.nativead

import app.nativead.NativeAdHelper

internal class ActivityNativeAdManagerImplApplyNativeAd6(
    private val helper: NativeAdHelper,
    private val viewModel: AdsViewModel
) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        helper.destroy()
        val nativeAdModel = viewModel.nativeAdModel
        nativeAdModel.listenerRef = null
        nativeAdModel.callbackRef = null
    }
}
