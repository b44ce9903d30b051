/*
 * Holds one shared ObjectEncoder for zzqm values and one static field descriptor,
 * identifiedLanguage, numbered 1 through FieldDescriptor.builder and
 * ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzkn implements ObjectEncoder {
    /**
     * This is the sole instance; with no per-instance fields, one object can be shared by every
     * caller.
     */
    static final zzkn zza = new zzkn();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("identifiedLanguage"));

    private zzkn() {
    }

    @Override
    public final void encode(Object value,
            Object encoderContext) throws IOException {
        // A non-null value of any other type fails this cast with ClassCastException.
        zzqm info = (zzqm) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
