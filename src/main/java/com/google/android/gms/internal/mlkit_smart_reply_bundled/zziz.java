/*
 * Describes how a zzoy value is laid out for the Firebase ObjectEncoder interface as a single
 * languageCode field numbered 1, through one shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zziz implements ObjectEncoder<zzoy> {

    /**
     * Only instance, as the constructor is private; callers share this encoder.
     */
    static final zziz zza = new zziz();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("languageCode"));

    private zziz() { }

    @Override
    public final void encode(zzoy zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
