/*
 * Gives the Firebase encoders library FieldDescriptor constants for the three fields of a zzdu
 * value: logEventKey, eventCount and inferenceDurationStats. A single shared encoder instance is
 * exposed through zza, and a private constructor keeps the class from making others.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfj implements ObjectEncoder {
   static final zzfj zza = new zzfj();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;

   private zzfj() {
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Both casts need the exact expected types; a non-null value that is not a zzdu, or a
      // context of another type, throws ClassCastException.
      zzdu data = (zzdu) value;
      ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
         throw null;
   }

   static {
      // The numbers 1, 2 and 3 follow the field order and go to ConfigUtils.withEncodedPropertyOne
      // along with each named builder.
      zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("logEventKey"));
      zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("eventCount"));
      zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("inferenceDurationStats"));
   }
}
