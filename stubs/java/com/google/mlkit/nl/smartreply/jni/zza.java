// Stand-in for the native Smart Reply predictor (the JNI library behind OnDevicePredictorModel), which no
// registry serves. It answers like a device without the reply model: every conversation gets no reply.
package com.google.mlkit.nl.smartreply.jni;

/** Builds one conversation message for the predictor: its text, its age in ms and its sender's person id. */
public final class zza {
    private String text;
    private long ageMillis;
    private int personId;

    public zza zza(String text) {
        this.text = text;
        return this;
    }

    public zza zzb(long ageMillis) {
        this.ageMillis = ageMillis;
        return this;
    }

    public zza zzc(int personId) {
        this.personId = personId;
        return this;
    }

    /** The message as the predictor takes it. */
    public zza zzd() {
        return this;
    }
}
