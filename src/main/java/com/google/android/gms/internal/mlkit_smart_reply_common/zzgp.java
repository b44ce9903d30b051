/*
 * Defines one shared ObjectEncoder for zzla values, with descriptors named languageOption,
 * isUsingLegacyApi and sdkVersion; encode casts both arguments, then throws.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzgp implements ObjectEncoder {
    /**
     * zza is built before the three descriptors are assigned, and the constructor reads none of
     * them.
     */
    static final zzgp zza = new zzgp();
    /**
     * Numbering here starts at 3: languageOption gets 3, isUsingLegacyApi 4 and sdkVersion 5, and
     * no descriptor in this class uses 1 or 2.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("languageOption"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(4, FieldDescriptor.builder("isUsingLegacyApi"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(5, FieldDescriptor.builder("sdkVersion"));

    private zzgp() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-zzla value raises ClassCastException here, before the throw.
        zzla event = (zzla) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Encoding is not supported; always fails with a NullPointerException.
        throw null;
    }

}
