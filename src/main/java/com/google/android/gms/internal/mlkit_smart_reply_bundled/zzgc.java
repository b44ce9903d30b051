/*
 * Singleton Firebase ObjectEncoder for zzel values, with four field descriptors numbered 1 to 4:
 * errorCode, isColdCall, imageInfo and subjectSegmenterOptions.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgc implements ObjectEncoder {
    /**
     * Shared instance; the private constructor means callers reuse this one encoder.
     */
    static final zzgc zza = new zzgc();
    /**
     * Each descriptor is built from a field name and its number, passed together through
     * ConfigUtils.withEncodedPropertyOne.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("isColdCall"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("imageInfo"));
    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("subjectSegmenterOptions"));

    private zzgc() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value other than zzel, or a target other than ObjectEncoderContext, makes these casts
        // throw ClassCastException.
        zzel event = (zzel) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
