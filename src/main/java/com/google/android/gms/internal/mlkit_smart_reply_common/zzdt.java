/*
 * Holds one shared ObjectEncoder for zzia values, with two descriptors, options numbered 1 and
 * errorCode numbered 2.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdt implements ObjectEncoder {
    static final zzdt zza = new zzdt();
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("options"));
    /**
     * The expression 3 - 1 is a compile-time constant equal to 2, so errorCode is numbered 2,
     * directly after options.
     */
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(3 - 1, FieldDescriptor.builder("errorCode"));

    private zzdt() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting to zzia restricts the accepted input, and other types throw a
        // ClassCastException.
        zzia optionsErrorLog = (zzia) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
