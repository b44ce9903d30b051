/*
 * Describes how a zzso value is laid out for the Firebase ObjectEncoder interface as two fields,
 * deviceInfos numbered 1 and errorInfo numbered 2, through one shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zziq implements ObjectEncoder<zzso> {

    /**
     * Only instance, as the constructor is private; the static descriptors are created once, when
     * the class loads.
     */
    static final zziq zza = new zziq();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("deviceInfos"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("errorInfo"));

    private zziq() { }

    @Override
    public final void encode(zzso zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
