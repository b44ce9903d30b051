/*
 * Wraps a module method as an injectable provider of NativeAdsHelper. Each get() asks
 * contextProvider for a Context, hands it to the module's provideAdHelper, and rejects a null
 * result before returning it. Nothing is cached here, so every call yields whatever the module
 * builds at that moment.
 */
package com.android.messenger.color.core.ads.di;

import android.content.Context;

import com.android.messenger.color.core.ads.NativeAdsHelper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AdModule_ProvideAdHelperFactory implements Provider<NativeAdsHelper> {
  private final AdModule module;

  private final Provider<Context> contextProvider;

  public AdModule_ProvideAdHelperFactory(AdModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeAdsHelper get() {
    return provideAdHelper(module, contextProvider.get());
  }

  public static AdModule_ProvideAdHelperFactory create(AdModule module,
      Provider<Context> contextProvider) {
    return new AdModule_ProvideAdHelperFactory(module, contextProvider);
  }

  public static NativeAdsHelper provideAdHelper(AdModule instance, Context context) {
    NativeAdsHelper helper = instance.provideAdHelper(context);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
