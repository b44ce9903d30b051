package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import java.util.AbstractList;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A list that can't be changed after it is made; zzh gives a list of one. Its list iterators are
 * zzg's, which only read.
 */
public final class zzp<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] zza;

    private zzp(Object[] elements) {
        this.zza = elements;
    }

    public static <E> zzp<E> zzh(E element) {
        return new zzp<>(new Object[]{element});
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E get(int index) {
        return (E) this.zza[index];
    }

    @Override
    public final int size() {
        return this.zza.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ListIterator<E> listIterator(int index) {
        return new zzg(this.zza.length, index) {
            @Override
            public Object zza(int position) {
                return zzp.this.zza[position];
            }
        };
    }
}
