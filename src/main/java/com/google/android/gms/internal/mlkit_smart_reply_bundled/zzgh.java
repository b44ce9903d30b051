/*
 * Singleton Firebase ObjectEncoder for zzer values, with four field descriptors numbered 1 to 4:
 * remoteModelOptions, localModelOptions, errorCodes and modelInitializationMs.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgh implements ObjectEncoder {
    /**
     * Shared instance; the private constructor means callers reuse this one encoder.
     */
    static final zzgh zza = new zzgh();
    /**
     * Each descriptor is built from a field name and its number, passed together through
     * ConfigUtils.withEncodedPropertyOne.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("remoteModelOptions"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("localModelOptions"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("errorCodes"));
    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("modelInitializationMs"));

    private zzgh() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value other than zzer, or a target other than ObjectEncoderContext, makes these casts
        // throw ClassCastException.
        zzer event = (zzer) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
