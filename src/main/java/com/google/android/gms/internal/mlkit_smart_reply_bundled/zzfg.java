/*
 * Describes a zzdp value to the Firebase encoders library as three named fields (errorCode,
 * imageInfo, isColdCall), each held in a static FieldDescriptor constant. Callers reach the
 * encoder through the single shared instance in zza.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfg implements ObjectEncoder {
   /**
    * This is the only instance, because the constructor is private.
    */
   static final zzfg zza = new zzfg();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;

   private zzfg() {
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // The value must be a zzdp and the context an ObjectEncoderContext. A non-null argument of
      // another type fails here with a ClassCastException.
      zzdp data = (zzdp) value;
      ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
         throw null;
   }

   static {
      // Each field name is paired with a number, 1 to 3 in declaration order, passed to
      // ConfigUtils.withEncodedPropertyOne together with the builder.
      zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("errorCode"));
      zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("imageInfo"));
      zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("isColdCall"));
   }
}
