/*
 * Defers a list-load notification for one index. Mode 0 calls NativeAdService.notifyListLoadBegun
 * and any other mode calls notifyListLoadStarting, both with the stored service and index.
 */
package com.android.messenger.color.core.ads;

public final class NativeAdRunnable implements Runnable {
    public final int mode;
    public final NativeAdService service;
    public final int index;

    public NativeAdRunnable(NativeAdService service, int index, int mode) {
        this.mode = mode;
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NativeAdService.notifyListLoadBegun(this.service, this.index);
                return;
            default:
                NativeAdService.notifyListLoadStarting(this.service, this.index);
                return;
        }
    }
}
