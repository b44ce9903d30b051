// Stand-in for the native Smart Reply predictor (the JNI library behind OnDevicePredictorModel), which no
// registry serves. It answers like a device without the reply model: every conversation gets no reply.
package com.google.mlkit.nl.smartreply.jni;

import android.content.Context;

import java.nio.MappedByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** The native predictor's entry points: open a model, set its avoidlists, suggest, release. */
public final class PredictorJni {
    private static final AtomicLong handles = new AtomicLong();

    public PredictorJni(Context context) {
    }

    /** Opens a predictor on the model buffer; returns its non-zero handle. */
    public long zza(MappedByteBuffer model) {
        return handles.incrementAndGet();
    }

    /** Sets the input, context and output avoidlists; returns the native status (0: done). */
    public int setAvoidlists(long handle, String inputPattern, String contextPattern, String outputPattern) {
        return 0;
    }

    /** Suggests at most limit replies to the conversation (zza-built messages): none. */
    public SmartReplyResultNative zzb(long handle, List conversation, int limit) {
        return new SmartReplyResultNative();
    }

    /** Releases the predictor. */
    public void zzc(long handle) {
    }
}
