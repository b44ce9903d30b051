package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * Starts a toString helper (zzd) named after the object's class.
 */
public final class zze {

    private zze() {
    }

    public static zzd zza(Object self) {
        return new zzd(self);
    }
}
