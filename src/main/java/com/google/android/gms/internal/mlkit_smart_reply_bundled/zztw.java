package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import android.util.Log;

/**
 * The event logger of one module (made by zzuf). No transport sends events from this app, so
 * each event is written to the device's log only, under the tag "MlKitEvents" at debug level.
 */
public final class zztw {
    private final String zza;

    zztw(String moduleName) {
        this.zza = moduleName;
    }

    /** Builds the event now and logs it. */
    public final void zzd(zztv event, zzoh eventType) {
        Log.d("MlKitEvents", this.zza + " " + eventType + ": " + event.zza());
    }
}
