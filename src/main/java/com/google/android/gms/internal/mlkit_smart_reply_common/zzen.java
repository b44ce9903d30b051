/*
 * Encoder for objects of type zzlr, used through the shared instance zza; it holds two static
 * field descriptors built by ConfigUtils from a number and a FieldDescriptor builder: "source"
 * with 1 and "errorCode" with 2.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzen implements ObjectEncoder {
    static final zzen zza = new zzen();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor
            .builder("source"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2,
            FieldDescriptor
                    .builder("errorCode"));

    /**
     * Private, so zza stays the only instance of this encoder.
     */
    private zzen() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzlr sourceErrorEvent = (zzlr) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
