/*
 * Declares an ObjectEncoder for zzmy values with four named fields: callingSource,
 * supportedFormats, durationMs and errorCode, tagged 1 to 4. The static descriptors are built once
 * at class load, and zza is the single instance callers share.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgw implements ObjectEncoder {
    static final zzgw zza = new zzgw();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("callingSource"));
    /**
     * Tag 2 here, whereas zzgx gives supportedFormats tag 1, so tags for the same name are not
     * shared across encoders.
     */
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("supportedFormats"));
    private static final FieldDescriptor zzd = ConfigUtils.buildWithTag(3, FieldDescriptor.builder("durationMs"));
    private static final FieldDescriptor zze = ConfigUtils.buildWithTag(4, FieldDescriptor.builder("errorCode"));

    private zzgw() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zzmy.
        zzmy event = (zzmy) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
