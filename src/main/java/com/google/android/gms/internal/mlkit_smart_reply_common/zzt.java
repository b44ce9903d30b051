package com.google.android.gms.internal.mlkit_smart_reply_common;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A list that can't be changed after it is made: zzi gives the empty one, zzj a list of two.
 */
public final class zzt<E> extends AbstractList<E> implements RandomAccess {
    private static final zzt<Object> zza = new zzt<>(new Object[0]);
    private final Object[] zzb;

    private zzt(Object[] elements) {
        this.zzb = elements;
    }

    @SuppressWarnings("unchecked")
    public static <E> zzt<E> zzi() {
        return (zzt<E>) zza;
    }

    public static <E> zzt<E> zzj(E first, E second) {
        return new zzt<>(new Object[]{first, second});
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E get(int index) {
        return (E) this.zzb[index];
    }

    @Override
    public final int size() {
        return this.zzb.length;
    }
}
