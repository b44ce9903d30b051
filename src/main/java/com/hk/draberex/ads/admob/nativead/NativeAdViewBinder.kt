package com.hk.draberex.ads.admob.nativead

/**
 * The in-app native ad binder that the application registers as AdManager.nativeViewBinder; it is
 * [ActivityNativeAdManagerImpl] (each screen keeps its ad in a view model of its own store).
 */
typealias NativeAdViewBinder = ActivityNativeAdManagerImpl
