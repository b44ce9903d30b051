/*
 * Rejects a key-value entry with a null key or a null value, naming the entry in the error
 * message.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

final class zzh {
    /**
     * The key is checked first, so when both are null the message reports the null key. Key null
     * and value 5 give "null key in entry: null=5"; key "a" and value null give "null value in
     * entry: a=null".
     */
    public static void zza(Object key, Object value) {
        if (key == null) {
            // String.valueOf turns a null value into the text null rather than failing.
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            // Calling key.toString is only reached once key is known to be non-null.
            throw new NullPointerException("null value in entry: ".concat(key.toString()).concat("=null"));
        }
    }
}
