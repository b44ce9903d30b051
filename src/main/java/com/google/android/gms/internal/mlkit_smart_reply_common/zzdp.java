/*
 * Supplies one shared ObjectEncoder for zzhw values, with three descriptors,
 * inferenceCommonLogEvent, options and imageInfo, numbered 1 to 3 like the matching encoders zzdl,
 * zzdn and zzdo.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdp implements ObjectEncoder {
    /**
     * Callers use this field; the private constructor prevents any other instance.
     */
    static final zzdp zza = new zzdp();
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(
                    1, FieldDescriptor.builder("inferenceCommonLogEvent"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzd =
            ConfigUtils.withEncodedPropertyTwo(
                    3, FieldDescriptor.builder("imageInfo"));

    private zzdp() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The second argument must be an ObjectEncoderContext and the first a zzhw, or these casts
        // throw a ClassCastException.
        zzhw faceDetectorInferenceLog = (zzhw) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
