/*
 * Singleton Firebase ObjectEncoder for zzem values, with field descriptors for logEventKey,
 * eventCount and inferenceDurationStats numbered 1 to 3.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgb implements ObjectEncoder {
    /**
     * Shared instance; the private constructor means callers reuse this one encoder.
     */
    static final zzgb zza = new zzgb();
    /**
     * Each descriptor is built from a field name and the number 1, 2 or 3, passed together through
     * ConfigUtils.withEncodedPropertyOne.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("logEventKey"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("eventCount"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("inferenceDurationStats"));

    private zzgb() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value other than zzem, or a target other than ObjectEncoderContext, makes these casts
        // throw ClassCastException.
        zzem event = (zzem) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
