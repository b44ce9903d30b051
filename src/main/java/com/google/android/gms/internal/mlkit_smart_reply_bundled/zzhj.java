/*
 * Declares an ObjectEncoder for zznk values with eleven named fields, tagged 1 to 11 in
 * declaration order. They cover screen and element names, the session id and timestamp, options,
 * capture mode, page index and the applied-to-all flag, the error code, the caller app id and the
 * stroke size. Descriptors are built once at class load, and zza is the shared instance.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzhj implements ObjectEncoder {
    /**
     * Sole instance; the constructor is private.
     */
    static final zzhj zza = new zzhj();
    /**
     * Tags run 1 to 11 without gaps or repeats, so a new field needs the next free tag, 12.
     */
    private static final FieldDescriptor zzb = ConfigUtils.buildWithTag(1, FieldDescriptor.builder("screenName"));
    private static final FieldDescriptor zzc = ConfigUtils.buildWithTag(2, FieldDescriptor.builder("sessionId"));
    private static final FieldDescriptor zzd = ConfigUtils.buildWithTag(3, FieldDescriptor.builder("timestampMs"));
    private static final FieldDescriptor zze = ConfigUtils.buildWithTag(4, FieldDescriptor.builder("options"));
    private static final FieldDescriptor zzf = ConfigUtils.buildWithTag(5, FieldDescriptor.builder("elementName"));
    private static final FieldDescriptor zzg = ConfigUtils.buildWithTag(6, FieldDescriptor.builder("isAutoCaptureMode"));
    private static final FieldDescriptor zzh = ConfigUtils.buildWithTag(7, FieldDescriptor.builder("pageIndex"));
    private static final FieldDescriptor zzi = ConfigUtils.buildWithTag(8, FieldDescriptor.builder("appliedToAllPages"));
    /**
     * errorCode sits at tag 9 here, not at the low tag it has in the smaller encoders.
     */
    private static final FieldDescriptor zzj = ConfigUtils.buildWithTag(9, FieldDescriptor.builder("errorCode"));
    private static final FieldDescriptor zzk = ConfigUtils.buildWithTag(10, FieldDescriptor.builder("callerAppId"));
    private static final FieldDescriptor zzl = ConfigUtils.buildWithTag(11, FieldDescriptor.builder("cleanUpStrokeSize"));

    private zzhj() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Throws ClassCastException unless value is a zznk.
        zznk event = (zznk) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
