/*
 * Holds one shared ObjectEncoder for zzhz values, with two descriptors, detectorOptions numbered 1
 * and errorCode numbered 2.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzds implements ObjectEncoder {

    /**
     * The only instance, because the constructor below is private.
     */
    static final zzds zza = new zzds();
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(
                    1, FieldDescriptor.builder("detectorOptions"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("errorCode"));

    private zzds() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Accepts only zzhz inputs; any other object fails this cast with a ClassCastException.
        zzhz detectorErrorLog = (zzhz) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
