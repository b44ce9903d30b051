/*
 * Holds one shared ObjectEncoder for zzqh values, with two static field descriptors: options as 1
 * and errorCode as 2. Each is built by FieldDescriptor.builder and passed with its number to
 * ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzkh implements ObjectEncoder {
    /**
     * This is the single instance; nothing varies per object, so one instance serves all calls.
     */
    static final zzkh zza = new zzkh();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1,
            FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2,
            FieldDescriptor.builder("errorCode"));

    private zzkh() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A non-null value of another type fails here with ClassCastException.
        zzqh info = (zzqh) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
