/*
 * Encoder for objects of type zziu, used through the shared instance zza; it holds three static
 * field descriptors, each built by ConfigUtils from a number and a FieldDescriptor builder:
 * "modelType" with 1, "isDownloaded" with 2 and "modelName" with 3.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzep implements ObjectEncoder {
  static final zzep zza = new zzep();

  private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor
          .builder("modelType"));
  private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2,
          FieldDescriptor
                  .builder("isDownloaded"));
  private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor
          .builder("modelName"));

  private zzep() {
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Casting the first argument to zziu and the second to ObjectEncoderContext throws
    // ClassCastException if either is of another type.
    zziu modelInfo = (zziu) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
