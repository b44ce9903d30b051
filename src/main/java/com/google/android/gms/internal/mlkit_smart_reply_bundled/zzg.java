/*
 * Cursor-based list-iterator over positions 0 to size, where the subclass supplies each element
 * through zza(index). next reads at the cursor and then advances it, and previous steps back first
 * and then reads. Both check bounds first and throw NoSuchElementException past either end.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import java.util.NoSuchElementException;

abstract class zzg extends zzac {
    private final int zza;
    /**
     * Cursor between elements, from 0 up to zza inclusive.
     */
    private int zzb;

    public zzg(int size, int index) {
        // The index, size and the label "index" go through zze.zzb before either field is stored.
        zze.zzb(index, size, "index");
        this.zza = size;
        this.zzb = index;
    }

    @Override
    public final boolean hasNext() {
        return this.zzb < this.zza;
    }

    @Override
    public final boolean hasPrevious() {
        return this.zzb > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Post-increment: with size 3 and cursor 1 this returns zza(1) and leaves the cursor
            // at 2.
            return this.zza(this.zzb++);
        }
    }

    @Override
    public final int nextIndex() {
        return this.zzb;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        } else {
            // Pre-decrement: from cursor 2 this returns zza(1) and leaves the cursor at 1, so next
            // and previous return the same element.
            return this.zza(--this.zzb);
        }
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this is -1.
        return this.zzb - 1;
    }

    public abstract Object zza(int index);
}
