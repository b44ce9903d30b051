/*
 * Describes how a zzox value is laid out for the Firebase ObjectEncoder interface as two fields,
 * classificationName numbered 1 and count numbered 2, through one shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zziy implements ObjectEncoder<zzox> {

    /**
     * Only instance, since the constructor is private; the static descriptors are created once,
     * when the class loads.
     */
    static final zziy zza = new zziy();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("classificationName"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("count"));

    private zziy() { }

    @Override
    public final void encode(zzox zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
