/*
 * Describes how a zzsn value is laid out for the Firebase ObjectEncoder interface as four fields
 * through one shared instance. The descriptors are numbered 1 to 4 in declaration order: name,
 * type, version and featureLevel.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzip implements ObjectEncoder<zzsn> {

    /**
     * Only instance, since the constructor is private; the static descriptors are created once,
     * when the class loads.
     */
    static final zzip zza = new zzip();

    /**
     * Numbering starts at 1 and rises by one per field, giving featureLevel the number 4.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("name"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("type"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("version"));
    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("featureLevel"));

    private zzip() { }

    @Override
    public final void encode(zzsn zn, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
