/*
 * Declares a stateless ObjectEncoder for zzrk values with three static field descriptors,
 * languageOption, isUsingLegacyApi and sdkVersion, numbered 3, 4 and 5 through
 * ConfigUtils.withEncodedPropertyOne.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzli implements ObjectEncoder {

    /**
     * Numbering here starts at 3 rather than 1; numbers 1 and 2 are not used by any descriptor in
     * this class.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("languageOption"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("isUsingLegacyApi"));

    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(5, FieldDescriptor.builder("sdkVersion"));

    static final zzli zza = new zzli();

    private zzli() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast throws ClassCastException for anything that is not a zzrk.
        zzrk modelOptions = (zzrk) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
