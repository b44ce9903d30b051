/*
 * Applies a new NativeAdConfig to a NativeAdHelper. A null config, or the instance the helper
 * already holds, does nothing. Any other config is stored, and an ad view found as the container's
 * first child is unregistered and drawn again with it.
 */
package com.hk.draberex.ads.admob.nativead

import app.adconfig.NativeAdConfig
import app.nativead.NativeAdHelper
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Optional

internal class ActivityNativeAdManagerImplApplyNativeAd2(private val helper: NativeAdHelper) :
    Function1<NativeAdConfig?, Unit> {
    override fun invoke(config: NativeAdConfig?) {
        if (config != null) {
            // The check is by identity, so an equal but new config object still causes a redraw.
            if (helper.nativeConfig !== config) {
                helper.nativeConfig = config
                val adContainer = helper.adContainer
                // Re-render the attached ad view with the new config
                Optional.ofNullable(
                    if (adContainer.childCount > 0 && adContainer.getChildAt(0) is NativeAdView)
                        adContainer.getChildAt(0) as NativeAdView else null
                ).ifPresent { nativeAdView ->
                    helper.unregisterAd?.accept(nativeAdView)
                    helper.showNativeAd(nativeAdView, config)
                }
            }
        }
    }
}
