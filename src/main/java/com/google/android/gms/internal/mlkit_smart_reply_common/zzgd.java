/*
 * Defines one shared ObjectEncoder for zzkl values, with descriptors named detectorOptions and
 * errorCode; encode casts both arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgd implements ObjectEncoder {
    /**
     * The private constructor blocks other instances, so zza is the one shared encoder, created
     * before zzb and zzc.
     */
    static final zzgd zza = new zzgd();
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("detectorOptions"));
    /**
     * errorCode is paired with 2, after detectorOptions with 1.
     */
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("errorCode"));

    private zzgd() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-zzkl value raises ClassCastException here, and a null value passes the cast.
        zzkl event = (zzkl) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Encoding is not supported; always fails with a NullPointerException.
        throw null;
    }

}
