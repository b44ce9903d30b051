/*
 * Describes a four-field record to the Firebase encoders framework and keeps one encoder instance
 * for it. The fields are errorCode, imageInfo, isColdCall and options, numbered 1 to 4 and built
 * when the class loads as static FieldDescriptor constants. encode receives the value and the
 * context as Objects and casts them before use.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzcq implements ObjectEncoder {
    /**
     * The private constructor leaves this static field as the only instance.
     */
    static final zzcq zza = new zzcq();
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("imageInfo"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("isColdCall"));
    /**
     * The fourth field, named options, gets number 4 through the same ConfigUtils call as the
     * first three.
     */
    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyTwo(4, FieldDescriptor.builder("options"));

    private zzcq() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // This cast throws ClassCastException for any non-null value that is not a zzbl.
        zzbl value = (zzbl) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
