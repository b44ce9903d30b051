package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A map that can't be changed after zzr builds it; it keeps the order in which the entries were
 * added.
 */
public final class zzs extends AbstractMap<Object, Object> {
    private final Map<Object, Object> zza;

    zzs(Map<Object, Object> entries) {
        this.zza = Collections.unmodifiableMap(entries);
    }

    @Override
    public final Object get(Object key) {
        return this.zza.get(key);
    }

    @Override
    public final Set<Entry<Object, Object>> entrySet() {
        return this.zza.entrySet();
    }
}
