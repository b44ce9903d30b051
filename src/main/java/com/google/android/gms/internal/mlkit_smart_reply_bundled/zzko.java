/*
 * Holds one shared ObjectEncoder for zzqn values and one static field descriptor,
 * identifiedLanguages, given number 1 through FieldDescriptor.builder and
 * ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzko implements ObjectEncoder {
    /**
     * This is the only instance of the class, because the private constructor blocks any other.
     */
    static final zzko zza = new zzko();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("identifiedLanguages"));

    private zzko() {
    }

    @Override
    public final void encode(Object value,
            Object encoderContext) throws IOException {
        // The cast accepts a zzqn or null and throws ClassCastException for anything else.
        zzqn info = (zzqn) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
