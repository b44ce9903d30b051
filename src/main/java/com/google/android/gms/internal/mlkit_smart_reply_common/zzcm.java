/*
 * Describes a three-field record to the Firebase encoders framework and offers one shared encoder
 * for it. The fields are errorCode, isColdCall and imageInfo, numbered 1, 2 and 3, and each is
 * built once as a static FieldDescriptor. encode casts the value to zzbh and the context to
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzcm implements ObjectEncoder {
    static final zzcm zza = new zzcm();
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("errorCode"));
    /**
     * This class numbers isColdCall as 2 and imageInfo as 3, the reverse of the pairing in zzcg.
     */
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("isColdCall"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("imageInfo"));

    private zzcm() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-null argument that is not a zzbh makes this cast throw ClassCastException.
        zzbh value = (zzbh) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
