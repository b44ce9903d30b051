/*
 * Declares an ObjectEncoder for zzmz values with four named fields: supportedFormats, durationMs,
 * errorCode and allowManualInput, tagged 1 to 4. Descriptors are built once at class load, and the
 * shared zza instance is the entry point.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgx implements ObjectEncoder {
    static final zzgx zza = new zzgx();
    /**
     * Same field name as tag 2 in zzgw, but it is tag 1 here, so each encoder keeps its own
     * numbering.
     */
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("supportedFormats"));
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("durationMs"));
    private static final FieldDescriptor zzd = ConfigUtils.buildWithTag(3, FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zze = ConfigUtils.buildWithTag(4, FieldDescriptor.builder("allowManualInput"));

    private zzgx() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zzmz.
        zzmz event = (zzmz) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
