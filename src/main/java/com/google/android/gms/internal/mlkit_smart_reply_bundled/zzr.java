package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a zzs: zza adds an entry (neither side may be null; a repeated key takes the later
 * value), zzb makes the map from the entries so far.
 */
public final class zzr {
    private final Map<Object, Object> zza = new LinkedHashMap<>();

    public final zzr zza(Object key, Object value) {
        zzh.zza(key, value);
        this.zza.put(key, value);
        return this;
    }

    public final zzs zzb() {
        return new zzs(new LinkedHashMap<>(this.zza));
    }
}
