/*
 * Declares a stateless ObjectEncoder for zzsq values with seven static field descriptors numbered
 * 1 to 7 through ConfigUtils.withEncodedPropertyOne: a pipeline namespace and name, a client
 * library name and version, minimum and maximum client library versions, and a source product.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzlm implements ObjectEncoder {

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("pipelineNamespace"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("name"));

    /**
     * Descriptors 3 to 6 all concern the client library: its name at 3, its version at 4, and the
     * minimum and maximum versions at 5 and 6.
     */
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("clientLibraryName"));

    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("clientLibraryVersion"));

    private static final FieldDescriptor zzf = ConfigUtils.withEncodedPropertyOne(5, FieldDescriptor.builder("minClientLibraryVersion"));

    private static final FieldDescriptor zzg = ConfigUtils.withEncodedPropertyOne(6, FieldDescriptor.builder("maxClientLibraryVersion"));

    private static final FieldDescriptor zzh = ConfigUtils.withEncodedPropertyOne(7, FieldDescriptor.builder("sourceProduct"));

    /**
     * Sole instance; the private constructor blocks any other.
     */
    static final zzlm zza = new zzlm();

    private zzlm() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The cast throws ClassCastException for anything other than a zzsq.
        zzsq pipelineInfo = (zzsq) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
