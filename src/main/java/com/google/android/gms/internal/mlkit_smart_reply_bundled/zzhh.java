/*
 * Declares an ObjectEncoder for zzni values with a single named field, useCases, tagged 1. The
 * descriptor is static and built once, and zza is the shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzhh implements ObjectEncoder {
    /**
     * Only instance, because the constructor is private.
     */
    static final zzhh zza = new zzhh();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("useCases"));

    private zzhh() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zzni.
        zzni event = (zzni) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
