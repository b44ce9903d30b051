/*
 * Singleton Firebase ObjectEncoder for zzmp values, with field descriptors for
 * inferenceCommonLogEvent, options and imageInfo numbered 1 to 3.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgn implements ObjectEncoder {
    /**
     * Shared instance; the private constructor means callers reuse this one encoder.
     */
    static final zzgn zza = new zzgn();
    /**
     * Each descriptor is built from a field name and the number 1, 2 or 3, passed together through
     * ConfigUtils.withEncodedPropertyOne.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("inferenceCommonLogEvent"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("imageInfo"));

    private zzgn() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value other than zzmp, or a target other than ObjectEncoderContext, makes these casts
        // throw ClassCastException.
        zzmp event = (zzmp) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
