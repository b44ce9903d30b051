/*
 * Encoder for objects of type zzig, used through the shared instance zza; it holds two static
 * field descriptors built by ConfigUtils from a number and a FieldDescriptor builder: "errorCode"
 * with 1 and "options" with 2.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzea implements ObjectEncoder {
    static final zzea zza = new zzea();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor
            .builder("errorCode"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor
            .builder("options"));

    private zzea() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting the first argument to zzig and the second to ObjectEncoderContext throws
        // ClassCastException if either is of another type.
        zzig errorWithOptionsEvent = (zzig) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
