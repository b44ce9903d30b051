/*
 * Describes how a zzov value is laid out for the Firebase ObjectEncoder interface as three fields
 * through one shared instance: status numbered 1, filename numbered 2 and lineNumber numbered 3.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zziw implements ObjectEncoder<zzov> {

    /**
     * Only instance, since the constructor is private; the static descriptors are built once, when
     * the class loads.
     */
    static final zziw zza = new zziw();

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("status"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("filename"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("lineNumber"));

    private zziw() { }

    @Override
    public final void encode(zzov zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
