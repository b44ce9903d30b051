/*
 * Declares a stateless ObjectEncoder for zzrm values with two static field descriptors, errorSpace
 * numbered 1 and errorCode numbered 2, both built through ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzlk implements ObjectEncoder {

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("errorSpace"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("errorCode"));

    /**
     * Sole instance; the private constructor keeps it that way.
     */
    static final zzlk zza = new zzlk();

    private zzlk() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Passing anything but a zzrm makes this cast throw ClassCastException.
        zzrm errorInfo = (zzrm) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
