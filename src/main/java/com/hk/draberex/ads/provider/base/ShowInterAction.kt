/*
 * A no-argument action that, when invoked, calls ViewUtils.showInterAd with the inter load manager
 * from AdManager.getInstance(), the host's activity, screen and config key, the show flag and the
 * ad callback.
 */
package com.hk.draberex.ads.provider.base

import enums.ViewUtils
import app.ads.tasks.AdCallbackTarget
import app.ads.tasks.AdsScreenHost
import ads.AdManager

private class ShowInterAction(
    private val adsHost: AdsScreenHost,
    private val showInterstitial: Boolean,
    private val adCallback: AdCallbackTarget,
) : () -> Unit {

    override fun invoke() {
        ViewUtils.showInterAd(
            AdManager.getInstance().getInterLoadManager(),
            adsHost.fragmentActivity,
            adsHost.screen,
            adsHost.showInterConfigKey,
            showInterstitial,
            adCallback
        )
    }
}
