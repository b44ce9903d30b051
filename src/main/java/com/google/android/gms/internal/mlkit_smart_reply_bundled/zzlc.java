/*
 * Declares a stateless ObjectEncoder for zzre values with one static field descriptor,
 * userSelectedArea, numbered 1 through ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzlc implements ObjectEncoder {

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("userSelectedArea"));

    /**
     * Sole instance; the private constructor keeps any other from being made.
     */
    static final zzlc zza = new zzlc();

    private zzlc() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value of any type other than zzre fails here with ClassCastException.
        zzre userSelectedArea = (zzre) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
