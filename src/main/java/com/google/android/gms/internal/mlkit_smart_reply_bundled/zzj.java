/*
 * Holds an Object array of four slots, an int counter starting at zero and a boolean flag.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

class zzj extends zzk {
    boolean zzc;
    Object[] zza = new Object[4];
    int zzb = 0;

    public zzj(int i) {
    }
}
