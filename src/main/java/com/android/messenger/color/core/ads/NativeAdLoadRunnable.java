/*
 * Defers delivery of a loaded NativeAd to its service. Mode 0 calls
 * NativeAdService$loadNativeAd$2.notifyAdLoaded and any other mode calls
 * NativeAdService.notifyAdLoaded, each with the same service and ad.
 */
package com.android.messenger.color.core.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadRunnable implements Runnable {
    public final int mode;
    public final NativeAdService service;
    public final NativeAd ad;

    public NativeAdLoadRunnable(NativeAdService service, NativeAd ad, int mode) {
        this.mode = mode;
        this.service = service;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeAdService$loadNativeAd$2.notifyAdLoaded(this.service, this.ad);
                return;
            default:
                NativeAdService.notifyAdLoaded(this.service, this.ad);
                return;
        }
    }
}
