/*
 * Declares one shared ObjectEncoder for zzhx values, with four descriptors, callingSource,
 * supportedFormats, durationMs and errorCode, numbered 1 to 4.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzdq implements ObjectEncoder {
    static final zzdq zza = new zzdq();
    /**
     * callingSource takes number 1 here, which moves supportedFormats, durationMs and errorCode to
     * 2, 3 and 4, one higher than the same names get in zzdr.
     */
    private static final FieldDescriptor zzb =
            ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("callingSource"));
    private static final FieldDescriptor zzc =
            ConfigUtils.withEncodedPropertyTwo(
                    2, FieldDescriptor.builder("supportedFormats"));
    private static final FieldDescriptor zzd =
            ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("durationMs"));
    private static final FieldDescriptor zze =
            ConfigUtils.withEncodedPropertyTwo(4, FieldDescriptor.builder("errorCode"));

    private zzdq() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A first argument of any type other than zzhx throws a ClassCastException here.
        zzhx scanLog = (zzhx) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
