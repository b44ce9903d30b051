/*
 * Singleton Firebase ObjectEncoder for zzmo values, with field descriptors for maxResults numbered
 * 1 and modelType numbered 2.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgm implements ObjectEncoder {
    /**
     * Shared instance; the private constructor means callers reuse this one encoder.
     */
    static final zzgm zza = new zzgm();
    /**
     * Each descriptor is built from a field name and its number, passed together through
     * ConfigUtils.withEncodedPropertyOne.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("maxResults"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("modelType"));

    private zzgm() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value other than zzmo, or a target other than ObjectEncoderContext, makes these casts
        // throw ClassCastException.
        zzmo event = (zzmo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
