/*
 * Declares an ObjectEncoder for zznf values with three named fields, tagged 1 to 3: modelType,
 * isSuccessful and modelName. The static descriptors are built once, and zza is the only instance,
 * shared by callers.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzhd implements ObjectEncoder {
    /**
     * Sole instance; the constructor is private.
     */
    static final zzhd zza = new zzhd();
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("modelType"));
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("isSuccessful"));
    private static final FieldDescriptor zzd = ConfigUtils.buildWithTag(3, FieldDescriptor.builder("modelName"));

    private zzhd() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zznf.
        zznf event = (zznf) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
