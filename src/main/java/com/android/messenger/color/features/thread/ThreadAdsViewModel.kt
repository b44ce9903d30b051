package com.android.messenger.color.features.thread

import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel

/**
 * Holds the native ad shown on the thread screen; it adds nothing to NativeAdViewModel.
 */
class ThreadAdsViewModel(nativeService: NativeAdService) : NativeAdViewModel(nativeService)
