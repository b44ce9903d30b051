/*
 * Declares an ObjectEncoder for zznj values with a single named field, errorCode, tagged 1. The
 * descriptor is built once at class load, and zza is the one shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzhi implements ObjectEncoder {
    /**
     * The private constructor leaves this as the only instance.
     */
    static final zzhi zza = new zzhi();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("errorCode"));

    private zzhi() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zznj.
        zznj event = (zznj) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
