package com.google.android.gms.internal.mlkit_smart_reply_common;

import java.util.Arrays;

/**
 * Builds a toString of the form Name{first=1, second=[a, b]}: zza adds one name and value, in the
 * order of the calls. An array value prints its elements.
 */
public final class zzd {
    private final StringBuilder zza;
    private boolean zzb;

    zzd(String className) {
        this.zza = new StringBuilder(className).append('{');
    }

    public final zzd zza(String name, Object value) {
        if (this.zzb) {
            this.zza.append(", ");
        }
        this.zzb = true;
        this.zza.append(name).append('=');
        if (value instanceof Object[]) {
            this.zza.append(Arrays.deepToString((Object[]) value));
        } else {
            this.zza.append(value);
        }
        return this;
    }

    @Override
    public final String toString() {
        return this.zza.toString() + '}';
    }
}
