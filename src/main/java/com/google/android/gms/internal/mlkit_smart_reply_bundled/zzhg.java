/*
 * Declares an ObjectEncoder for zznh values with two named fields, errorCode as tag 1 and options
 * as tag 2. The descriptors are built once at class load, and zza is the single instance callers
 * use.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzhg implements ObjectEncoder {
    static final zzhg zza = new zzhg();
    /**
     * This is the reverse of zzgz, which puts options at tag 1.
     */
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("options"));

    private zzhg() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zznh.
        zznh event = (zznh) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
