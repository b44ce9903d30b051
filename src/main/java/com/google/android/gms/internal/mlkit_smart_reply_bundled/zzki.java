/*
 * Holds one shared ObjectEncoder for zzqi values, with three static field descriptors numbered 1
 * to 3 in declaration order: options, errorCode and durationMs. Each goes from
 * FieldDescriptor.builder through ConfigUtils.withEncodedPropertyOne with its number.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzki implements ObjectEncoder {
    /**
     * This is the sole instance, created when the class initializes, and the constructor is
     * private.
     */
    static final zzki zza = new zzki();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2,
            FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3,
            FieldDescriptor.builder("durationMs"));

    private zzki() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Values that are neither zzqi nor null throw ClassCastException at this cast.
        zzqi info = (zzqi) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
