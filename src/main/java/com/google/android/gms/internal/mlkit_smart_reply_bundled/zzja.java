/*
 * Describes how a zzoz value is laid out for the Firebase ObjectEncoder interface as a single
 * useRecognition field numbered 1, through one shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzja implements ObjectEncoder<zzoz> {

    /**
     * Only instance, since the constructor is private; callers share this encoder.
     */
    static final zzja zza = new zzja();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("useRecognition"));

    private zzja() { }

    @Override
    public final void encode(zzoz zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
