package com.google.android.gms.internal.mlkit_smart_reply_common;

import android.util.Log;

/**
 * The event logger of one module (made by zzna). No transport sends events from this app, so
 * each event is written to the device's log only, under the tag "MlKitEvents" at debug level.
 */
public final class zzmp {
    private final String zza;

    zzmp(String moduleName) {
        this.zza = moduleName;
    }

    /** Logs a built event. */
    public final void zzc(zzmg event, zzja eventType) {
        Log.d("MlKitEvents", this.zza + " " + eventType + ": " + event);
    }

    /** Builds the event now and logs it. */
    public final void zze(zzmo event, zzja eventType) {
        this.zzc(event.zza(), eventType);
    }
}
