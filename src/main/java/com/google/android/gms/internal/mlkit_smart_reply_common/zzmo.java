package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log event that is built only when the event logger (zzmp.zze) takes it.
 */
public interface zzmo {
    zzmg zza();
}
