/*
 * Declares a stateless ObjectEncoder for zzrd values with four static field descriptors,
 * inferenceCommonLogEvent, imageInfo, errorCode and params, numbered 1 to 4 through
 * ConfigUtils.withEncodedPropertyOne; the names and numbers match those in zzkx, which serves zzqx
 * instead.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzlb implements ObjectEncoder {

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("inferenceCommonLogEvent"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("imageInfo"));

    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("errorCode"));

    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("params"));

    /**
     * Sole instance; the private constructor prevents any other from being made.
     */
    static final zzlb zza = new zzlb();

    private zzlb() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast throws ClassCastException for any value that is not a zzrd.
        zzrd logEvent = (zzrd) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
