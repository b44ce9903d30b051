/*
 * Describes how a zzow value is laid out for the Firebase ObjectEncoder interface as three fields
 * through one shared instance: request numbered 1, result numbered 2 and durationMs numbered 3.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzix implements ObjectEncoder<zzow> {

    /**
     * Only instance, as the constructor is private; the static descriptors are created once, when
     * the class loads.
     */
    static final zzix zza = new zzix();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("request"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("result"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("durationMs"));

    private zzix() { }

    @Override
    public final void encode(zzow zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
