/*
 * Declares an ObjectEncoder for zznd values with five named fields, tagged 1 to 5 in declaration
 * order: inferenceCommonLogEvent, options, inputsFormats, outputFormats and modelInitializationMs.
 * Descriptors are built once at class load, and callers share the zza instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzhb implements ObjectEncoder {
    static final zzhb zza = new zzhb();
    /**
     * Tag 1 carries the same field name that zzgt also puts at tag 1.
     */
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("inferenceCommonLogEvent"));
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("options"));
    /**
     * The names differ in form, inputsFormats against outputFormats; each must stay exactly as
     * written, because the string given to the builder is the field's name.
     */
    private static final FieldDescriptor zzd = ConfigUtils.buildWithTag(3, FieldDescriptor.builder("inputsFormats"));
    private static final FieldDescriptor zze = ConfigUtils.buildWithTag(4, FieldDescriptor.builder("outputFormats"));
    private static final FieldDescriptor zzf = ConfigUtils.buildWithTag(5, FieldDescriptor.builder("modelInitializationMs"));

    private zzhb() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zznd.
        zznd event = (zznd) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
