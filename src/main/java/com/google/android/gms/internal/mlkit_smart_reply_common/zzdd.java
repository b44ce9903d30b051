/*
 * Provides one shared ObjectEncoder for zzmb values, with a single field descriptor, format,
 * numbered 1.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdd implements ObjectEncoder {
    static final zzdd zza = new zzdd();
    /**
     * Built from the name with FieldDescriptor.builder and passed with the number 1 to
     * ConfigUtils.withEncodedPropertyTwo.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("format"));

    private zzdd() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzmb modelFormat = (zzmb) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
