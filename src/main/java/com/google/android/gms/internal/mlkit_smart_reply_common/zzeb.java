/*
 * Encoder for objects of type zzih, used through the shared instance zza; it holds one static
 * field descriptor, "useCases", built by ConfigUtils from the number 1 and a FieldDescriptor
 * builder.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzeb implements ObjectEncoder {
    static final zzeb zza = new zzeb();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor
            .builder("useCases"));

    /**
     * Private, so zza stays the only instance of this encoder.
     */
    private zzeb() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzih useCasesEvent = (zzih) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
