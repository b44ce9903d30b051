/*
 * Describes how a zzom value is laid out for the Firebase encoders ObjectEncoder interface as nine
 * named fields, through one shared instance. Each field has a static FieldDescriptor built from
 * its name by FieldDescriptor.builder and paired with a number through
 * ConfigUtils.withEncodedPropertyOne, numbered 1 to 9 in declaration order.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzik implements ObjectEncoder<zzom> {

    /**
     * The single shared encoder; the private constructor keeps this the only instance, so callers
     * reference zza instead of creating their own.
     */
    static final zzik zza = new zzik();

    /**
     * Numbers run without gaps from 1 for name to 9 for isManifestModel, so no two descriptors in
     * this class share a number.
     */
    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("name"));
    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("version"));
    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("source"));
    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("uri"));
    private static final FieldDescriptor zzf = ConfigUtils.withEncodedPropertyOne(5, FieldDescriptor.builder("hash"));
    private static final FieldDescriptor zzg = ConfigUtils.withEncodedPropertyOne(6, FieldDescriptor.builder("modelType"));
    private static final FieldDescriptor zzh = ConfigUtils.withEncodedPropertyOne(7, FieldDescriptor.builder("size"));
    private static final FieldDescriptor zzi = ConfigUtils.withEncodedPropertyOne(8, FieldDescriptor.builder("hasLabelMap"));
    private static final FieldDescriptor zzj = ConfigUtils.withEncodedPropertyOne(9, FieldDescriptor.builder("isManifestModel"));

    private zzik() { }

    @Override
    public final void encode(zzom zo, ObjectEncoderContext ctx) throws IOException {
        throw null;
    }
}
