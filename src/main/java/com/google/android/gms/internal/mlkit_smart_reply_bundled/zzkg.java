/*
 * Holds one shared ObjectEncoder for zzqg values, along with three static field descriptors
 * numbered 1, 2 and 3: maxLabels, confidenceThreshold and customLocalModelOptions. Each is built
 * by FieldDescriptor.builder and passed with its number to ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzkg implements ObjectEncoder {
    /**
     * This is the one instance callers use, because the private constructor stops any other.
     */
    static final zzkg zza = new zzkg();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("maxLabels"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2,
            FieldDescriptor.builder("confidenceThreshold"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3,
            FieldDescriptor.builder("customLocalModelOptions"));

    private zzkg() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Casting a non-zzqg value raises ClassCastException, while a null value passes the cast.
        zzqg info = (zzqg) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
