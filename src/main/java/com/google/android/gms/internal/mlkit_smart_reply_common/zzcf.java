/*
 * Describes a three-field record to the Firebase encoders framework and offers one shared encoder
 * for it. The fields are logEventKey, eventCount and inferenceDurationStats, numbered 1 to 3 and
 * held as static FieldDescriptor constants. encode takes the value and the context as plain
 * Objects and casts them.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzcf implements ObjectEncoder {
    /**
     * The private constructor leaves zza as the only instance, so callers reuse it rather than
     * creating encoders.
     */
    static final zzcf zza = new zzcf();
    /**
     * Each descriptor is built once, when the class loads, by passing its number and a name
     * builder to ConfigUtils.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("logEventKey"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("eventCount"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("inferenceDurationStats"));

    private zzcf() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast throws ClassCastException for any non-null argument that is not a zzbc.
        zzbc value = (zzbc) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
