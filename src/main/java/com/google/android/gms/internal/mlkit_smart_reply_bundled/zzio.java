/*
 * Describes how a zzoq value is laid out for the Firebase ObjectEncoder interface, using the same
 * two field names and numbers as zzin (eventType 1, errorCode 2) but for a different value type.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzio implements ObjectEncoder<zzoq> {

    /**
     * Only instance, kept unique by the private constructor; callers share it.
     */
    static final zzio zza = new zzio();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("eventType"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("errorCode"));

    private zzio() { }

    @Override
    public final void encode(zzoq zq, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
