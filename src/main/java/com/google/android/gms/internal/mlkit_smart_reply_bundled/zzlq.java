/*
 * Encodes a zzrr value by writing five fields into the ObjectEncoderContext: durationMs,
 * handledErrors, partiallyHandledErrors, unhandledErrors and httpResponseCode, numbered 1 to 5
 * through ConfigUtils.withEncodedPropertyOne. The shared zza instance holds no state, so each call
 * depends only on its arguments.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzlq implements ObjectEncoder {

    private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("durationMs"));

    private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("handledErrors"));

    private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("partiallyHandledErrors"));

    private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("unhandledErrors"));

    private static final FieldDescriptor zzf = ConfigUtils.withEncodedPropertyOne(5, FieldDescriptor.builder("httpResponseCode"));

    static final zzlq zza = new zzlq();

    private zzlq() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object value, Object encoderContext) throws IOException {
        zzrr stats = (zzrr) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // The getter letters do not follow the descriptors: zze() feeds durationMs, then zza()
        // through zzd() feed the next four fields in order.
        context.add(zzb, stats.zze());
        context.add(zzc, stats.zza());
        context.add(zzd, stats.zzb());
        context.add(zze, stats.zzc());
        // Writes go out in descriptor order 1 to 5; an IOException from any add skips the
        // remaining writes and propagates to the caller.
        context.add(zzf, stats.zzd());
    }
}
