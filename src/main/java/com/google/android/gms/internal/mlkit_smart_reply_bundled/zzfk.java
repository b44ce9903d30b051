/*
 * Declares FieldDescriptor constants for the four fields of a zzdt value and exposes one shared
 * encoder instance through zza. The first three fields, errorCode, imageInfo and isColdCall, carry
 * the same names and numbers as the zzdp encoder, and a fourth, detectorOptions, is added after
 * them.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfk implements ObjectEncoder {
   static final zzfk zza = new zzfk();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;
   private static final FieldDescriptor zze;

   private zzfk() {
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // A non-null value that is not a zzdt, or a context that is not an ObjectEncoderContext,
      // throws ClassCastException at these casts.
      zzdt data = (zzdt) value;
      ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
         throw null;
   }

   static {
      // Numbering runs 1 to 4. If a field is added or reordered, its number must stay unique
      // within this encoder.
      zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("errorCode"));
      zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("imageInfo"));
      zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("isColdCall"));
      zze = ConfigUtils.withEncodedPropertyOne(4, FieldDescriptor.builder("detectorOptions"));
   }
}
