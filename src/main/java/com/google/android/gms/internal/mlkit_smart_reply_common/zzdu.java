/*
 * Provides one shared ObjectEncoder for zzib values, with two descriptors, type numbered 1 and
 * dims numbered 2.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdu implements ObjectEncoder {
    /**
     * The sole instance, since only this class can call the private constructor.
     */
    static final zzdu zza = new zzdu();
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("type"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("dims"));

    private zzdu() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any first argument that is not a zzib throws a ClassCastException at this cast.
        zzib tensorShape = (zzib) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
