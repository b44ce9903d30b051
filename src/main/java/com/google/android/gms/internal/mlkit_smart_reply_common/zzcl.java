/*
 * Describes a three-field record to the Firebase encoders framework and keeps one encoder instance
 * for it. The fields are logEventKey, eventCount and inferenceDurationStats, numbered 1 to 3 and
 * built once at class load as static FieldDescriptor constants. encode casts its Object arguments
 * to zzbi and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzcl implements ObjectEncoder {
    /**
     * zza is the only instance, because no other code can call the private constructor.
     */
    static final zzcl zza = new zzcl();
    /**
     * Each descriptor gets its number together with its name, so the numbers 1, 2 and 3 do not
     * depend on field order.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("logEventKey"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("eventCount"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("inferenceDurationStats"));

    private zzcl() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // This cast throws ClassCastException for a non-null value of any type other than zzbi.
        zzbi value = (zzbi) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
