/*
 * Supplies FieldDescriptor constants for the three fields of a zzea value and one shared encoder
 * instance through zza. The field names and numbers (logEventKey 1, eventCount 2,
 * inferenceDurationStats 3) are the same as in the zzdu encoder.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfp implements ObjectEncoder {
   static final zzfp zza = new zzfp();
   private static final FieldDescriptor zzb;
   private static final FieldDescriptor zzc;
   private static final FieldDescriptor zzd;

   private zzfp() {
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      // Casting fails with ClassCastException when given a non-null value that is not a zzea, or a
      // context of any other type.
      zzea data = (zzea) value;
      ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
         throw null;
   }

   static {
      // Each name is paired with its number through ConfigUtils.withEncodedPropertyOne, numbered
      // in the order the fields are declared.
      zzb = ConfigUtils.withEncodedPropertyOne(1, FieldDescriptor.builder("logEventKey"));
      zzc = ConfigUtils.withEncodedPropertyOne(2, FieldDescriptor.builder("eventCount"));
      zzd = ConfigUtils.withEncodedPropertyOne(3, FieldDescriptor.builder("inferenceDurationStats"));
   }
}
