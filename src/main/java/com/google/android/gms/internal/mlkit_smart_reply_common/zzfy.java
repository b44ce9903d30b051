/*
 * Defines one shared ObjectEncoder for zzkg values, with a single descriptor named optionsType;
 * encode casts both arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfy implements ObjectEncoder {
    static final zzfy zza = new zzfy();
    /**
     * optionsType is the only descriptor here and is paired with the number 1.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("optionsType"));

    private zzfy() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-zzkg value raises ClassCastException here, and a null value passes through to the
        // throw.
        zzkg event = (zzkg) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Encoding is not supported; always fails with a NullPointerException.
        throw null;
    }

}
