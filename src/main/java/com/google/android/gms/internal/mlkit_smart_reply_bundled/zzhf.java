/*
 * Declares an ObjectEncoder for zzng values with a single named field, errorCode, tagged 1. The
 * descriptor is built once at class load, and zza is the shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzhf implements ObjectEncoder {
    static final zzhf zza = new zzhf();
    /**
     * Tag 1 here, while zzgw, zzgx and zzhj put errorCode at other tags.
     */
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("errorCode"));

    private zzhf() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zzng.
        zzng event = (zzng) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
