/*
 * Creates the native ad helper from a Context, and the native ad service from a helper and a
 * network monitor; every call makes a new instance and nothing is cached.
 */
package com.android.messenger.color.core.ads.di

import android.content.Context

import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdsHelper
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor

class AdModule {
    fun provideAdHelper(
        context: Context
    ) = NativeAdsHelper(context)

    fun provideNativeAdService(
        nativeAdsHelper: NativeAdsHelper,
        networkMonitor: ConnectivityManagerNetworkMonitor
    ) = NativeAdService(
        nativeAdsHelper,
        networkMonitor
    )
}
