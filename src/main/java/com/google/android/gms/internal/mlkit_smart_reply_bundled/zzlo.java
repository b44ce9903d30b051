/*
 * Declares a stateless ObjectEncoder for zzss values with two static field descriptors, stageId
 * numbered 1 and device numbered 2, built through ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzlo implements ObjectEncoder {

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("stageId"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("device"));

    /**
     * Sole instance, kept unique by the private constructor.
     */
    static final zzlo zza = new zzlo();

    private zzlo() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a zzss fails this cast with ClassCastException.
        zzss stageInfo = (zzss) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
