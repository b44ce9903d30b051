/*
 * Describes a one-field record whose only field, errorCode, is numbered 1, and holds the single
 * encoder instance for it. encode casts its Object arguments to zzbv and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzcz implements ObjectEncoder {
    /**
     * zza is the only instance, because the constructor is private.
     */
    static final zzcz zza = new zzcz();
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("errorCode"));

    private zzcz() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A non-null argument of any type other than zzbv makes this cast throw
        // ClassCastException.
        zzbv value = (zzbv) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
