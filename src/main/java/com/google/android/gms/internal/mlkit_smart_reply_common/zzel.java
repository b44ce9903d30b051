/*
 * Encoder for objects of type zzip, used through the shared instance zza; its two static field
 * descriptors come from ConfigUtils: "options" with 1 and "errorCode" with 2, the reverse of the
 * pairing in the zzea encoder.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzel implements ObjectEncoder {
    static final zzel zza = new zzel();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor
            .builder("options"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2,
            FieldDescriptor
                    .builder("errorCode"));

    private zzel() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting the first argument to zzip and the second to ObjectEncoderContext throws
        // ClassCastException on arguments of other types.
        zzip optionsErrorEvent = (zzip) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
