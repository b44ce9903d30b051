/*
 * Holds FieldDescriptor constants for the three fields of a zzdv value and a single shared encoder
 * instance in zza. The field names match the zzdp encoder, but isColdCall and imageInfo swap
 * numbers here.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfm implements ObjectEncoder {
   static final zzfm zza = new zzfm();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;

   private zzfm() {
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // The value must be a zzdv and the context an ObjectEncoderContext; a non-null argument of
      // another type raises ClassCastException.
      zzdv data = (zzdv) value;
      ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
         throw null;
   }

   static {
      zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("errorCode"));
      // isColdCall takes number 2 and imageInfo takes 3, the opposite of the zzdp and zzdt
      // encoders, so these numbers cannot be copied between them.
      zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("isColdCall"));
      zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("imageInfo"));
   }
}
