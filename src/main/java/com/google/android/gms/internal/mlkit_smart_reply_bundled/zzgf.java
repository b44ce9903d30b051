/*
 * Singleton Firebase ObjectEncoder for zzep values, with a single errorCode field descriptor
 * numbered 1.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgf implements ObjectEncoder {
    /**
     * Shared instance; the private constructor means callers reuse this one encoder.
     */
    static final zzgf zza = new zzgf();
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("errorCode"));

    private zzgf() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value other than zzep, or a target other than ObjectEncoderContext, makes these casts
        // throw ClassCastException.
        zzep event = (zzep) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
