/*
 * Declares an ObjectEncoder for zznc values with two named fields, type as tag 1 and dims as tag
 * 2. The descriptors are static and built once when the class loads, and zza is the single
 * instance callers share.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzha implements ObjectEncoder {
    /**
     * Only instance, because the constructor is private.
     */
    static final zzha zza = new zzha();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("type"));
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("dims"));

    private zzha() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zznc.
        zznc event = (zznc) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
