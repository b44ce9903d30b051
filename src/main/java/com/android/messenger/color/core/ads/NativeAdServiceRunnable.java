/*
 * Defers a service-wide load notification. Mode 0 calls NativeAdService.notifyAdLoadStarting and
 * any other mode calls notifyAdLoadBegun, each given only the stored service.
 */
package com.android.messenger.color.core.ads;

public final class NativeAdServiceRunnable implements Runnable {
    public final int mode;
    public final NativeAdService service;

    public NativeAdServiceRunnable(NativeAdService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeAdService.notifyAdLoadStarting(this.service);
                return;
            default:
                NativeAdService.notifyAdLoadBegun(this.service);
                return;
        }
    }
}
