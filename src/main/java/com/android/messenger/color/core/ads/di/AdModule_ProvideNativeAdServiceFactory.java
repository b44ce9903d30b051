/*
 * Supplies NativeAdService through the module. get() pulls a NativeAdsHelper and a network monitor
 * from their own providers, passes both to the module's factory method, and fails on a null
 * result. The static create and provideNativeAdService methods let the same wiring run with or
 * without a factory instance.
 */
package com.android.messenger.color.core.ads.di;

import com.android.messenger.color.core.ads.NativeAdService;
import com.android.messenger.color.core.ads.NativeAdsHelper;
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AdModule_ProvideNativeAdServiceFactory implements Provider<NativeAdService> {
  private final AdModule module;

  private final Provider<NativeAdsHelper> nativeAdsHelperProvider;

  private final Provider<ConnectivityManagerNetworkMonitor> networkMonitorProvider;

  public AdModule_ProvideNativeAdServiceFactory(AdModule module,
      Provider<NativeAdsHelper> nativeAdsHelperProvider,
      Provider<ConnectivityManagerNetworkMonitor> networkMonitorProvider) {
    this.module = module;
    this.nativeAdsHelperProvider = nativeAdsHelperProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public NativeAdService get() {
    // Both dependency providers are asked on every call, helper first and monitor second, so
    // whether either object is shared is decided by those providers, not here.
    return provideNativeAdService(module, nativeAdsHelperProvider.get(), networkMonitorProvider.get());
  }

  public static AdModule_ProvideNativeAdServiceFactory create(AdModule module,
      Provider<NativeAdsHelper> nativeAdsHelperProvider,
      Provider<ConnectivityManagerNetworkMonitor> networkMonitorProvider) {
    return new AdModule_ProvideNativeAdServiceFactory(module, nativeAdsHelperProvider, networkMonitorProvider);
  }

  public static NativeAdService provideNativeAdService(AdModule instance,
      NativeAdsHelper nativeAdsHelper, ConnectivityManagerNetworkMonitor networkMonitor) {
    NativeAdService service = instance.provideNativeAdService(nativeAdsHelper, networkMonitor);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
