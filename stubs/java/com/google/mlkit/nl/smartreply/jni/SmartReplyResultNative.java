// Stand-in for the native Smart Reply predictor (the JNI library behind OnDevicePredictorModel), which no
// registry serves. It answers like a device without the reply model: every conversation gets no reply.
package com.google.mlkit.nl.smartreply.jni;

/** A native answer: its status (0: no error) and its replies, null when there are none. */
public final class SmartReplyResultNative {
    private final int status;
    private final SmartReplyNative[] replies;

    /** The empty answer: status 0, no replies. */
    public SmartReplyResultNative() {
        this.status = 0;
        this.replies = null;
    }

    public int zza() {
        return status;
    }

    public SmartReplyNative[] zzb() {
        return replies;
    }
}
