package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record of one run's error counts, which zzlq encodes: zze is the duration in
 * milliseconds, zza to zzc the handled, partially handled and unhandled errors, zzd the HTTP
 * response code.
 */
final class zzrr {
    private final long zza;
    private final int zzb;
    private final int zzc;
    private final int zzd;
    private final int zze;

    zzrr(long durationMs, int handledErrors, int partiallyHandledErrors, int unhandledErrors,
            int httpResponseCode) {
        this.zza = durationMs;
        this.zzb = handledErrors;
        this.zzc = partiallyHandledErrors;
        this.zzd = unhandledErrors;
        this.zze = httpResponseCode;
    }

    final int zza() {
        return this.zzb;
    }

    final int zzb() {
        return this.zzc;
    }

    final int zzc() {
        return this.zzd;
    }

    final int zzd() {
        return this.zze;
    }

    final long zze() {
        return this.zza;
    }
}
