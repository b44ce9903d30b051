package com.google.android.gms.internal.mlkit_smart_reply_common;

import android.content.Context;
import android.util.Log;

/**
 * The latency logger: zzc takes an event id (24604 thick, 24606 thin), an error code, the
 * duration and the end time in milliseconds. Nothing sends them from this app, so each is written
 * to the device's log only, under the tag "MlKitLatency" at debug level.
 */
public final class zzmr {
    private static zzmr zza;

    private zzmr() {
    }

    public static synchronized zzmr zza(Context context) {
        if (zza == null) {
            zza = new zzmr();
        }
        return zza;
    }

    public final void zzc(int eventId, int errorCode, long durationMs, long endTimeMs) {
        Log.d("MlKitLatency", "event " + eventId + " error " + errorCode + ": " + durationMs
                + " ms, ended at " + endTimeMs);
    }
}
