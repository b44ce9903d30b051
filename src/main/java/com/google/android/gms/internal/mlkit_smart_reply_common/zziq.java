package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * Builds the details of a detection event: the duration (zzc), the error code (zzd), whether the
 * model still had to load (zze, the cold call) and two flags that the result path sets (zza, zzb).
 * zzf gives a copy that later calls do not change.
 */
public final class zziq {
    private Boolean zza;
    private Boolean zzb;
    private long zzc;
    private zziz zzd;
    private boolean zzf;

    public final zziq zza(Boolean flag) {
        this.zza = flag;
        return this;
    }

    public final zziq zzb(Boolean flag) {
        this.zzb = flag;
        return this;
    }

    public final zziq zzc(long durationMs) {
        this.zzc = durationMs;
        return this;
    }

    public final zziq zzd(zziz errorCode) {
        this.zzd = errorCode;
        return this;
    }

    public final zziq zze(boolean isColdCall) {
        this.zzf = isColdCall;
        return this;
    }

    public final zziq zzf() {
        return new zziq().zza(this.zza).zzb(this.zzb).zzc(this.zzc).zzd(this.zzd).zze(this.zzf);
    }

    @Override
    public final String toString() {
        zzd helper = zze.zza(this);
        helper.zza("durationMs", this.zzc);
        helper.zza("errorCode", this.zzd);
        helper.zza("isColdCall", this.zzf);
        helper.zza("zza", this.zza);
        helper.zza("zzb", this.zzb);
        return helper.toString();
    }
}
