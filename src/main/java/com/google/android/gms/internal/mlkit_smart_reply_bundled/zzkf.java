/*
 * Holds one shared ObjectEncoder for zzqf values, plus five static field descriptors numbered 1 to
 * 5 in declaration order: detectorOptions, errorCodes, totalInitializationMs,
 * loggingInitializationMs and otherErrors. Each descriptor starts from FieldDescriptor.builder
 * with its name and is then passed, with its number, to ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzkf implements ObjectEncoder {
    /**
     * This is the shared instance, and construction stays private to the class.
     */
    static final zzkf zza = new zzkf();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("detectorOptions"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2,
            FieldDescriptor.builder("errorCodes"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3,
            FieldDescriptor.builder("totalInitializationMs"));
    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyOne(4,
            FieldDescriptor.builder("loggingInitializationMs"));
    private static final FieldDescriptor zzf = ConfigUtils.withEncodedPropertyOne(5,
            FieldDescriptor.builder("otherErrors"));

    private zzkf() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast accepts only a zzqf or null, and any other type throws ClassCastException.
        zzqf info = (zzqf) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
