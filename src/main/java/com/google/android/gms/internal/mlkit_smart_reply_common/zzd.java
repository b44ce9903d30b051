package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Builds a toString of the form Name{first=1, second=[a, b]} through basement's toString helper:
 * zza adds one name and value, in the order of the calls. An array value prints its elements.
 */
public final class zzd {
    private final Objects.ToStringHelper zza;

    zzd(Object self) {
        this.zza = Objects.toStringHelper(self);
    }

    public final zzd zza(String name, Object value) {
        this.zza.add(name, value instanceof Object[] ? Arrays.deepToString((Object[]) value) : value);
        return this;
    }

    @Override
    public final String toString() {
        return this.zza.toString();
    }
}
