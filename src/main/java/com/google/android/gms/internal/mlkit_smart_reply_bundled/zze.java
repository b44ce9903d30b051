package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * Argument checks.
 */
final class zze {

    private zze() {
    }

    /**
     * Checks a cursor position in a list of the given size: 0 to size are valid, so size itself
     * is allowed. Returns the index, or throws IndexOutOfBoundsException naming desc.
     */
    static int zzb(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(
                    desc + " (" + index + ") must be between 0 and the size (" + size + ")");
        }
        return index;
    }
}
