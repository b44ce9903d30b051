/*
 * Holds one shared ObjectEncoder with four static field descriptors, remoteModelOptions,
 * localModelOptions, errorCodes and modelInitializationMs, numbered 1 to 4 in declaration order.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdb implements ObjectEncoder {
    /**
     * The sole instance: the constructor is private, and this line is the one place that calls it.
     */
    static final zzdb zza = new zzdb();
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(
                    1, FieldDescriptor.builder("remoteModelOptions"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(
                    2, FieldDescriptor.builder("localModelOptions"));
    private static final FieldDescriptor zzd =
            ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("errorCodes"));
    private static final FieldDescriptor zze =
            ConfigUtils.withEncodedPropertyTwo(
                    4, FieldDescriptor.builder("modelInitializationMs"));

    private zzdb() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The raw ObjectEncoder type passes both arguments as Object, so each is cast; a value
        // that is not a zzbx fails here with a ClassCastException.
        zzbx modelInitializationLog = (zzbx) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
