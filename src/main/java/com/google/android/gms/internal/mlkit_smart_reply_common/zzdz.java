/*
 * Encoder for objects of type zzif, used through the shared instance zza; it holds one static
 * field descriptor, "errorCode", built by passing the number 1 and a FieldDescriptor builder to
 * ConfigUtils.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdz implements ObjectEncoder {
    static final zzdz zza = new zzdz();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor
            .builder("errorCode"));

    /**
     * Private, so zza stays the only instance of this encoder.
     */
    private zzdz() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzif errorEvent = (zzif) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
