/*
 * Declares one shared ObjectEncoder for zzhy values, with four descriptors, supportedFormats,
 * durationMs, errorCode and allowManualInput, numbered 1 to 4.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdr implements ObjectEncoder {
    static final zzdr zza = new zzdr();
    /**
     * With no callingSource field, supportedFormats starts at 1 here, whereas zzdq gives it 2, so
     * the same name carries a different number in each encoder.
     */
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(
                    1, FieldDescriptor.builder("supportedFormats"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("durationMs"));
    private static final FieldDescriptor zzd =
            ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zze =
            ConfigUtils.withEncodedPropertyTwo(
                    4, FieldDescriptor.builder("allowManualInput"));

    private zzdr() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The raw ObjectEncoder interface passes Object, so the input is cast to zzhy, and other
        // types throw a ClassCastException.
        zzhy scanOptionsLog = (zzhy) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
