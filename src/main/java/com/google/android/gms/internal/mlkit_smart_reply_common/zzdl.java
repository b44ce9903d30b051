/*
 * Declares one shared ObjectEncoder for zzhs values, with three field descriptors,
 * inferenceCommonLogEvent, options and imageInfo, numbered 1 to 3.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdl implements ObjectEncoder {
    static final zzdl zza = new zzdl();
    /**
     * Each descriptor takes its name from FieldDescriptor.builder and its number, here 1, through
     * ConfigUtils.withEncodedPropertyTwo; the three numbers stay distinct and follow declaration
     * order.
     */
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(
                    1, FieldDescriptor.builder("inferenceCommonLogEvent"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzd =
            ConfigUtils.withEncodedPropertyTwo(
                    3, FieldDescriptor.builder("imageInfo"));

    private zzdl() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast fixes the accepted input type: anything other than a zzhs throws a
        // ClassCastException.
        zzhs imageLabelerInferenceLog = (zzhs) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
