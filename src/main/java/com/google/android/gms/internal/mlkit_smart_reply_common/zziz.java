package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * The error code of a detection event; zza gives the number that the latency logger records.
 */
public enum zziz {
    NO_ERROR(0),
    UNKNOWN_ERROR(1),
    SMART_REPLY_LANG_ID_DETECTAION_FAILURE(2);

    private final int zzd;

    zziz(int code) {
        this.zzd = code;
    }

    public final int zza() {
        return this.zzd;
    }
}
