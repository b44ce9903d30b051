/*
 * Deferred action selected by mode. Mode 0 passes the target as a SimpleContact to
 * postContactEvent; any other mode passes it as a MainActivity to invokeResetBackPressedCount.
 */
package com.android.messenger.color.app.activities;

import com.android.messenger.color.core.models.SimpleContact;

public final class MainRunnable implements Runnable {
    /**
     * Cast per mode in run(); a mismatched type throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public MainRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity$handleUpdateContact$1$1.postContactEvent((SimpleContact) this.target);
                return;
            default:
                MainActivity.invokeResetBackPressedCount((MainActivity) this.target);
                return;
        }
    }
}
