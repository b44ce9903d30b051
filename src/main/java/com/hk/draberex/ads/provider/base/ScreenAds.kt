package com.hk.draberex.ads.provider.base

import android.widget.FrameLayout
import app.adconfig.NativeAdConfig
import app.ads.tasks.AdsScreenHost

/**
 * Shows an ad of [adsType] in [containerLayout] of [screen] (see AdsViewHelper.applyAds); a null
 * [nativeConfig] uses the app's default native config for the type.
 */
fun showAds(
    screen: AdsScreenHost,
    containerLayout: FrameLayout,
    adsType: BaseAdsType,
    nativeConfig: NativeAdConfig? = null,
) {
    AdsViewHelper.showAds(screen, containerLayout, adsType, nativeConfig)
}
