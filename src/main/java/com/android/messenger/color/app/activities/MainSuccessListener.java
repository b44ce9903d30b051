/*
 * Task success listener that forwards the untyped result and a stored target to one of two
 * MainActivity helpers: mode 0 to invokeCheckUpdateVersion, any other mode to
 * invokeResumeUpdateApp.
 */
package com.android.messenger.color.app.activities;

import com.google.android.gms.tasks.OnSuccessListener;

import app.functions.l_2;

public final class MainSuccessListener implements OnSuccessListener {
    public final l_2 target;
    public final int mode;

    public MainSuccessListener(int mode, l_2 target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                MainActivity.invokeCheckUpdateVersion(this.target, obj);
                return;
            default:
                MainActivity.invokeResumeUpdateApp(this.target, obj);
                return;
        }
    }
}
