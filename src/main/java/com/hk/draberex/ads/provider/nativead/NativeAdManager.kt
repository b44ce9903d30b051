package com.hk.draberex.ads.provider.nativead

import android.widget.FrameLayout
import app.adconfig.NativeAdConfig
import app.ads.tasks.AdRequestParams

/**
 * One named native ad placement (for example "start-page"): it loads and caches a native ad and
 * binds it into the containers it is shown in. [AdManager.getPlacement][ads.AdManager.getPlacement]
 * hands these out by name.
 */
interface NativeAdManager {
    fun setAdsChoicePosition(position: AdsChoicePosition?)

    /** Screen name sent with the ad request. */
    fun setRequestTag(tag: String?)

    fun loadNative(nativeConfig: NativeAdConfig, callback: AdRequestParams?)

    fun isLoaded(): Boolean

    fun applyNative(frameLayout: FrameLayout, config: NativeAdConfig)

    fun release()

    /** Same as [setAdsChoicePosition]. */
    fun setAdChoicesPosition(position: AdsChoicePosition?) = setAdsChoicePosition(position)

    /** Same as [setRequestTag]. */
    fun setScreenName(screenName: String?) = setRequestTag(screenName)

    /** Binds the placement into [frameLayout] and loads (or reuses) its ad. */
    fun showNative(frameLayout: FrameLayout, config: NativeAdConfig) {
        applyNative(frameLayout, config)
        loadNative(config, null)
    }
}
