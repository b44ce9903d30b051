package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * Builds a Smart Reply event: the detection details (zzb), the outcome (zzc) and the number of
 * suggestions (zzd); a creation event sets none. zzf gives a copy that later calls do not change.
 */
public final class zzkt {
    private zziq zza;
    private zzku zzb;
    private int zzc;

    public final zzkt zzb(zziq details) {
        this.zza = details;
        return this;
    }

    public final zzkt zzc(zzku status) {
        this.zzb = status;
        return this;
    }

    public final zzkt zzd(int suggestionCount) {
        this.zzc = suggestionCount;
        return this;
    }

    public final zzkt zzf() {
        return new zzkt().zzb(this.zza).zzc(this.zzb).zzd(this.zzc);
    }

    @Override
    public final String toString() {
        zzd helper = zze.zza(this);
        helper.zza("details", this.zza);
        helper.zza("status", this.zzb);
        helper.zza("suggestions", this.zzc);
        return helper.toString();
    }
}
