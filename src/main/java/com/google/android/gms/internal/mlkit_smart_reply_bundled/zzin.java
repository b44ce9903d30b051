/*
 * Describes how a zzop value is laid out for the Firebase ObjectEncoder interface as two fields,
 * eventType numbered 1 and errorCode numbered 2, through one shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzin implements ObjectEncoder<zzop> {

    /**
     * Only instance, since the constructor is private; the descriptors below are static, so they
     * are built once when the class loads.
     */
    static final zzin zza = new zzin();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("eventType"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("errorCode"));

    private zzin() { }

    @Override
    public final void encode(zzop zp, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
