/*
 * Declares an ObjectEncoder for zzna values with two named fields, detectorOptions as tag 1 and
 * errorCode as tag 2. Both descriptors are static and built once, and zza is the one instance
 * callers use.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgy implements ObjectEncoder {
    /**
     * Sole instance; the private constructor blocks any others.
     */
    static final zzgy zza = new zzgy();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("detectorOptions"));
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("errorCode"));

    private zzgy() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zzna.
        zzna event = (zzna) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
