package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import java.util.ListIterator;

/**
 * A list iterator that only reads: add, set and remove throw UnsupportedOperationException.
 * Subclasses such as zzg move the cursor.
 */
abstract class zzac implements ListIterator {

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
