/*
 * Defines one shared ObjectEncoder for zzke values, with descriptors named options, errorCode and
 * durationMs; encode casts both arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfw implements ObjectEncoder {
    /**
     * The private constructor blocks other instances, so callers share zza, which exists before
     * the three descriptors below are assigned.
     */
    static final zzfw zza = new zzfw();
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("errorCode"));
    /**
     * The numbers run 1, 2, 3 in declaration order, so durationMs follows options and errorCode.
     */
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("durationMs"));

    private zzfw() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-zzke value raises ClassCastException here, before the throw is reached.
        zzke event = (zzke) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Encoding is not supported; always fails with a NullPointerException.
        throw null;
    }

}
