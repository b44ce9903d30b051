/*
 * Encoder for objects of type zzii, used through the shared instance zza; it holds one static
 * field descriptor, "errorCode", built by ConfigUtils from the number 1 and a FieldDescriptor
 * builder.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzec implements ObjectEncoder {
    static final zzec zza = new zzec();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor
            .builder("errorCode"));

    private zzec() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException when given arguments of other types.
        zzii errorCodeEvent = (zzii) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
