package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log event of the bundled model that is built only when the logger (zztw.zzd) takes it; zza
 * gives the event's record, which the logger writes out as text.
 */
public interface zztv {
    Object zza();
}
