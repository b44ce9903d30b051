/*
 * Defines one shared ObjectEncoder for zzkj values, with a single descriptor named
 * identifiedLanguages; encode casts both arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgc implements ObjectEncoder {
    static final zzgc zza = new zzgc();
    /**
     * identifiedLanguages, plural, is the only descriptor here and is paired with 1.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("identifiedLanguages"));

    private zzgc() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-zzkj value raises ClassCastException here, before the throw.
        zzkj result = (zzkj) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Encoding is not supported; always fails with a NullPointerException.
        throw null;
    }

}
