package com.android.messenger.color.features.extensions

import android.app.Application

/**
 * App-wide setup of the feature extensions, run once from App.onCreate: builds the native ad
 * layouts from the in-app defaults. They are rebuilt when Remote Config values arrive.
 */
fun initAppExtensions(application: Application) {
    updateNativeAdsConfig(application)
}

/**
 * True when the settings interstitial is moved to the way back (remote flag
 * show_inter_ads_settings_after): screens opened from More are then entered without an ad, and
 * backWithAdsOrPop shows it on return. Same flag as [isInterAdsSettingsAfterEnabled].
 */
fun ads.RemoteConfig.isAdsEnabled(): Boolean = isInterAdsSettingsAfterEnabled()
