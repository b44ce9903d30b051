/*
 * Declares an ObjectEncoder for zzmv values with three named fields, inferenceCommonLogEvent,
 * options and imageInfo, tagged 1 to 3 in declaration order. The descriptors are built once when
 * the class loads, and callers reach the encoder through the shared zza instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgt implements ObjectEncoder {
    /**
     * The only instance there is, because the constructor below is private.
     */
    static final zzgt zza = new zzgt();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("inferenceCommonLogEvent"));
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzd = ConfigUtils.buildWithTag(3, FieldDescriptor.builder("imageInfo"));

    private zzgt() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast throws ClassCastException if the value passed in is not a zzmv.
        zzmv event = (zzmv) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
