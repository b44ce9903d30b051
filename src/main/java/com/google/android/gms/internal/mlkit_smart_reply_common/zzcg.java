/*
 * Describes a three-field record to the Firebase encoders framework and holds its single encoder
 * instance. The fields are errorCode, imageInfo and isColdCall, numbered 1, 2 and 3 and built once
 * as static FieldDescriptor constants. encode casts its two Object arguments to the value type and
 * to ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzcg implements ObjectEncoder {
    /**
     * Because the constructor is private, zza is the one instance that callers share.
     */
    static final zzcg zza = new zzcg();
    /**
     * The number passed before each builder ties that name to its field number: here errorCode is
     * 1 and isColdCall is 3.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("imageInfo"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("isColdCall"));

    private zzcg() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-null argument of any other type than zzbb makes this cast throw
        // ClassCastException.
        zzbb value = (zzbb) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
