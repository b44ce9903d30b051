package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A Smart Reply log event: the common model (zzjb) of one generator event. zzg also records the
 * number that the caller gives (the creation event passes 1); zzf records 0.
 */
public final class zzms implements zzmg {
    private final zzjb zza;
    private final int zzb;

    private zzms(zzjb commonModel, int number) {
        this.zza = commonModel;
        this.zzb = number;
    }

    public static zzms zzf(zzjb commonModel) {
        return new zzms(commonModel, 0);
    }

    public static zzms zzg(zzjb commonModel, int number) {
        return new zzms(commonModel, number);
    }

    @Override
    public final String toString() {
        zzd helper = zze.zza(this);
        helper.zza("model", this.zza);
        helper.zza("number", this.zzb);
        return helper.toString();
    }
}
