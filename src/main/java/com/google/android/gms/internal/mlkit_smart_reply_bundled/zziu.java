/*
 * Describes how a zzou value is laid out for the Firebase ObjectEncoder interface as two fields,
 * sampledSegmentations numbered 1 and actualCount numbered 2, through one shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zziu implements ObjectEncoder<zzou> {

    /**
     * Only instance, as the constructor is private; the static descriptors are created once, when
     * the class loads.
     */
    static final zziu zza = new zziu();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("sampledSegmentations"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("actualCount"));

    private zziu() { }

    @Override
    public final void encode(zzou zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
