/*
 * Encoder for objects of type zzim, used through the shared instance zza; it holds one static
 * "errorCode" field descriptor that ConfigUtils builds from the number 1 and a FieldDescriptor
 * builder.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzei implements ObjectEncoder {
  static final zzei zza = new zzei();
  private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("errorCode"));

  /**
   * Private, so zza stays the only instance of this encoder.
   */
  private zzei() {
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    zzim failureEvent = (zzim) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
