/*
 * Declares a stateless ObjectEncoder for zzqy values with one static field descriptor,
 * shadowRemovalType, numbered 1 through ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzky implements ObjectEncoder {

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("shadowRemovalType"));

    /**
     * Shared instance; the private constructor below keeps it the only one, and it holds no
     * per-instance state.
     */
    static final zzky zza = new zzky();

    private zzky() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast throws ClassCastException when handed anything other than a zzqy.
        zzqy shadowRemovalOptions = (zzqy) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
