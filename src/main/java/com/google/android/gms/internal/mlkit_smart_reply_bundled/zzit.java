/*
 * Describes how a zzot value is laid out for the Firebase ObjectEncoder interface as a single
 * errorCode field numbered 1, through one shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzit implements ObjectEncoder<zzot> {

    /**
     * Only instance, since the constructor is private; callers share this encoder.
     */
    static final zzit zza = new zzit();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("errorCode"));

    private zzit() { }

    @Override
    public final void encode(zzot zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
