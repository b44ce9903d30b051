/*
 * Provides one shared ObjectEncoder for zzhn values, whose two field descriptors, maxResults and
 * modelType, carry the numbers 1 and 2.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdg implements ObjectEncoder {
    /**
     * Callers reach the encoder only through this field, because the constructor is private.
     */
    static final zzdg zza = new zzdg();
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("maxResults"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("modelType"));

    private zzdg() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both parameters arrive as Object; casting the first to zzhn throws a ClassCastException
        // for any other type.
        zzhn modelOptions = (zzhn) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
