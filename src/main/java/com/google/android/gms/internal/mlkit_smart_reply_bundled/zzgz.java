/*
 * Declares an ObjectEncoder for zznb values with two named fields, options as tag 1 and errorCode
 * as tag 2. The descriptors are built once at class load and shared through the single zza
 * instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgz implements ObjectEncoder {
    static final zzgz zza = new zzgz();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("options"));
    /**
     * zzhg uses the same two names with the tags swapped, so neither tag can be assumed from the
     * name.
     */
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("errorCode"));

    private zzgz() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zznb.
        zznb event = (zznb) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
