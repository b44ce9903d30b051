/*
 * Captures a NativeAdService, an index and a list so one of three list-load notifications can run
 * later. Modes 0 and 1 call the partial and complete notifications on
 * NativeAdService$loadAdList$2; any other value calls NativeAdService.notifyListLoaded.
 */
package com.android.messenger.color.core.ads;

import java.util.List;

public final class NativeAdListRunnable implements Runnable {
    public final int mode;
    public final NativeAdService service;
    public final int index;
    public final List items;

    public NativeAdListRunnable(NativeAdService service, int index, List list, int mode) {
        this.mode = mode;
        this.service = service;
        this.index = index;
        this.items = list;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int index = this.index;
                // The list reference is passed as captured, so changes made to it after
                // construction are visible when run() executes.
                List items = this.items;
                NativeAdService$loadAdList$2.notifyListLoadedPartial(this.service, index, items);
                return;
            }
            case 1: {
                int index = this.index;
                List items = this.items;
                NativeAdService$loadAdList$2.notifyListLoadedComplete(this.service, index, items);
                return;
            }
            default: {
                int index = this.index;
                List items = this.items;
                NativeAdService.notifyListLoaded(this.service, index, items);
                return;
            }
        }
    }
}
