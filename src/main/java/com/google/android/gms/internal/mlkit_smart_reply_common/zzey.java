/*
 * Defines an ObjectEncoder for zzji values, reached only through the shared instance zza, with two
 * field descriptors: "eventType" is paired with 1 and "errorCode" with 2 by
 * ConfigUtils.withEncodedPropertyTwo.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzey
  implements ObjectEncoder
{
  /**
   * Static fields initialize top to bottom, so zza exists while both descriptors are still null;
   * the constructor is empty and reads neither.
   */
  static final zzey zza = new zzey();
  private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("errorCode"));
  private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("eventType"));

  private zzey() {}

  @Override
  public final void encode(Object object, Object encoderContext)
    throws IOException
  {
    zzji value = (zzji)object;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
