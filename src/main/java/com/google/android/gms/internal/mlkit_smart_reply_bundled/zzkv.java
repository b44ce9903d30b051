/*
 * Holds one shared ObjectEncoder for zzqv values and three static field descriptors numbered 1 to
 * 3 in declaration order: inferenceCommonLogEvent, imageInfo and detectorOptions. Each comes from
 * FieldDescriptor.builder with its name and is passed with its number to
 * ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzkv implements ObjectEncoder {
    /**
     * This is the sole instance, built at class initialization, since the constructor is private.
     */
    static final zzkv zza = new zzkv();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("inferenceCommonLogEvent"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2,
            FieldDescriptor.builder("imageInfo"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3,
            FieldDescriptor.builder("detectorOptions"));

    private zzkv() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast throws ClassCastException for a non-null value that is not a zzqv.
        zzqv info = (zzqv) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
