/*
 * Declares an ObjectEncoder for zznl values with seven named fields, tagged 1 to 7: options,
 * sessionId, sessionDurationMs, callerAppId, numRetakes, pages and isSessionCanceled. The
 * descriptors are built once at class load, and zza is the single instance callers share.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzhk implements ObjectEncoder {
    /**
     * Only instance, because the constructor is private.
     */
    static final zzhk zza = new zzhk();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("options"));
    /**
     * Tags go from 1 to 7 without gaps in declaration order, so a new field would take tag 8.
     */
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("sessionId"));
    private static final FieldDescriptor zzd = ConfigUtils.buildWithTag(3, FieldDescriptor.builder("sessionDurationMs"));
    private static final FieldDescriptor zze = ConfigUtils.buildWithTag(4, FieldDescriptor.builder("callerAppId"));
    private static final FieldDescriptor zzf = ConfigUtils.buildWithTag(5, FieldDescriptor.builder("numRetakes"));
    private static final FieldDescriptor zzg = ConfigUtils.buildWithTag(6, FieldDescriptor.builder("pages"));
    private static final FieldDescriptor zzh = ConfigUtils.buildWithTag(7, FieldDescriptor.builder("isSessionCanceled"));

    private zzhk() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zznl.
        zznl event = (zznl) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
