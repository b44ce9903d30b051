package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The Smart Reply model's remote config, one a process. This app has no config server for it, so
 * it answers with the defaults that zzi sets: a fetch (zza) completes at once with success and
 * no values, and activating (zzg) changes nothing.
 */
public final class zzup {
    private static zzup zza;
    private final Map<String, String> zzb = new HashMap<>();

    private zzup() {
    }

    public static synchronized zzup zze(Context context) {
        if (zza == null) {
            zza = new zzup();
        }
        return zza;
    }

    /** Sets the defaults; a key that is set again takes the new value. */
    public final synchronized void zzi(zzs defaults) {
        for (Map.Entry<Object, Object> entry : defaults.entrySet()) {
            this.zzb.put(entry.getKey().toString(), entry.getValue().toString());
        }
    }

    /**
     * Fetches the values at most once a minimumFetchIntervalSeconds. With no server there is
     * nothing to fetch: the task succeeds at once and the defaults stay.
     */
    public final Task<Void> zza(long minimumFetchIntervalSeconds) {
        return Tasks.forResult(null);
    }

    /** Activates the fetched values; returns false, as no fetch brings any. */
    public final boolean zzg() {
        return false;
    }

    /** The value of key: its default, or null when none is set. */
    public final synchronized String zzf(String key) {
        return this.zzb.get(key);
    }
}
