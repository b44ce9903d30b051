package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * Builds the common model of a Smart Reply log event: the model kind (zzc) and the event (zze).
 */
public final class zzjb {
    private zziy zza;
    private zzkt zzb;

    public final zzjb zzc(zziy modelType) {
        this.zza = modelType;
        return this;
    }

    public final zzjb zze(zzkt event) {
        this.zzb = event;
        return this;
    }

    @Override
    public final String toString() {
        zzd helper = zze.zza(this);
        helper.zza("modelType", this.zza);
        helper.zza("event", this.zzb);
        return helper.toString();
    }
}
