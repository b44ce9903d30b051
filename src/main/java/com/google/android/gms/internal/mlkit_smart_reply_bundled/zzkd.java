/*
 * Holds one shared ObjectEncoder for zzqd values, along with two static field descriptors:
 * detectorOptions numbered 1 and errorCode numbered 2. Each is made from FieldDescriptor.builder
 * and handed to ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzkd implements ObjectEncoder {
    /**
     * This is the sole instance, since the private constructor keeps other code from making more,
     * and no field varies per instance.
     */
    static final zzkd zza = new zzkd();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("detectorOptions"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2,
            FieldDescriptor.builder("errorCode"));

    private zzkd() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Any value that is not a zzqd, other than null, fails this cast with ClassCastException.
        zzqd info = (zzqd) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
