// Stand-in for the native Smart Reply predictor (the JNI library behind OnDevicePredictorModel), which no
// registry serves. It answers like a device without the reply model: every conversation gets no reply.
package com.google.mlkit.nl.smartreply.jni;

/** One native reply: its score and its text. */
public final class SmartReplyNative {
    private final String text;
    private final float score;

    public SmartReplyNative(String text, float score) {
        this.text = text;
        this.score = score;
    }

    public float zza() {
        return score;
    }

    public String zzb() {
        return text;
    }
}
