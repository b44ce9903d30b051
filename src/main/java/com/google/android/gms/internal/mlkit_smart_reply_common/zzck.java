/*
 * Describes a four-field record to the Firebase encoders framework through one shared encoder. The
 * fields are errorCode, imageInfo, isColdCall and detectorOptions, numbered 1 to 4 and held as
 * static FieldDescriptor constants created when the class loads. encode receives the value and the
 * context as Objects and casts them to zzbf and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzck implements ObjectEncoder {
    /**
     * The private constructor means only this static instance exists.
     */
    static final zzck zza = new zzck();
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("imageInfo"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("isColdCall"));
    /**
     * The fourth descriptor pairs detectorOptions with number 4, one past the three fields that
     * come before it.
     */
    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyTwo(4, FieldDescriptor.builder("detectorOptions"));

    private zzck() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // If the argument is non-null but not a zzbf, this cast throws ClassCastException.
        zzbf value = (zzbf) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
