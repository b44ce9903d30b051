/*
 * A no-argument action that, when invoked, calls ViewUtils.showInterAd for the host's activity,
 * screen and config key, with a SafeNavigateAction built from code 2, the result launcher and the
 * intent.
 */
package com.hk.draberex.ads.provider.base

import android.content.Intent
import enums.ViewUtils
import app.ads.tasks.AdsScreenHost
import androidx.activity.result.ActivityResultLauncher
import ads.AdManager
import navigation.SafeNavigateAction

private class LaunchWithAdsAction(
    private val adsHost: AdsScreenHost,
    private val showInterstitial: Boolean,
    private val callback: ActivityResultLauncher<Intent>,
    private val intent: Intent,
) : () -> Unit {

    override fun invoke() {
        // The host's properties are read each time this runs, not captured when the action is
        // built.
        ViewUtils.showInterAd(
            AdManager.getInstance().getInterLoadManager(),
            adsHost.fragmentActivity,
            adsHost.screen,
            adsHost.showInterConfigKey,
            showInterstitial,
            SafeNavigateAction(2, callback, intent)
        )
    }
}
