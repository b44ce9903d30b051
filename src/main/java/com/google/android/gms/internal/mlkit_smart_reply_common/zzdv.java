/*
 * Provides one shared ObjectEncoder for zzic values, with five descriptors,
 * inferenceCommonLogEvent, options, inputsFormats, outputFormats and modelInitializationMs,
 * numbered 1 to 5.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdv implements ObjectEncoder {
    static final zzdv zza = new zzdv();
    /**
     * The first two names and numbers match those of zzdl, zzdn, zzdo and zzdp, and the format and
     * timing fields follow at 3, 4 and 5.
     */
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(
                    1, FieldDescriptor.builder("inferenceCommonLogEvent"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzd =
            ConfigUtils.withEncodedPropertyTwo(
                    3, FieldDescriptor.builder("inputsFormats"));
    private static final FieldDescriptor zze =
            ConfigUtils.withEncodedPropertyTwo(
                    4, FieldDescriptor.builder("outputFormats"));
    /**
     * modelInitializationMs is numbered 5 here but 4 in zzdb, so the number belongs to each
     * encoder and not to the name.
     */
    private static final FieldDescriptor zzf =
            ConfigUtils.withEncodedPropertyTwo(
                    5, FieldDescriptor.builder("modelInitializationMs"));

    private zzdv() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        zzic modelLoadLog = (zzic) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
