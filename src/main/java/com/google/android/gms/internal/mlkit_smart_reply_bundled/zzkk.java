/*
 * Holds one shared ObjectEncoder for zzqk values and a single static field descriptor,
 * optionsType, numbered 1 and built through FieldDescriptor.builder and
 * ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzkk implements ObjectEncoder {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final zzkk zza = new zzkk();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("optionsType"));

    private zzkk() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast throws ClassCastException for any non-null value that is not a zzqk.
        zzqk info = (zzqk) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
