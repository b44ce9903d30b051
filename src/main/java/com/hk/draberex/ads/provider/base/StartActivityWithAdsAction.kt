/*
 * A no-argument action that, when invoked, calls ViewUtils.showInterAd for the host's activity,
 * screen and config key, passing a SafeNavigateAction built from code 3, the host and the intent.
 */
package com.hk.draberex.ads.provider.base

import android.content.Intent
import enums.ViewUtils
import app.ads.tasks.AdsScreenHost
import ads.AdManager
import navigation.SafeNavigateAction

private class StartActivityWithAdsAction(
    private val adsHost: AdsScreenHost,
    private val showInterstitial: Boolean,
    private val intent: Intent,
) : () -> Unit {

    override fun invoke() {
        // Unlike the result-launcher variant, the host itself goes to SafeNavigateAction in place
        // of a launcher.
        ViewUtils.showInterAd(
            AdManager.getInstance().getInterLoadManager(),
            adsHost.fragmentActivity,
            adsHost.screen,
            adsHost.showInterConfigKey,
            showInterstitial,
            SafeNavigateAction(3, adsHost, intent)
        )
    }
}
