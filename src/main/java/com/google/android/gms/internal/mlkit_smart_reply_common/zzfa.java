/*
 * Defines an ObjectEncoder for zzls values, shared as zza, with four descriptors: "name", "type",
 * "version" and "featureLevel", paired in that order with the integers 1 to 4 through
 * ConfigUtils.withEncodedPropertyTwo.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfa
  implements ObjectEncoder
{
  static final zzfa zza = new zzfa();
  /**
   * Declared and built first even though its integer is 4; the pairing comes from the number
   * passed in, not from source order or the field letter.
   */
  private static final FieldDescriptor zze = ConfigUtils.withEncodedPropertyTwo(4, FieldDescriptor.builder("featureLevel"));
  private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("name"));
  private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("type"));
  private static final FieldDescriptor zzd = ConfigUtils.withEncodedPropertyTwo(3, FieldDescriptor.builder("version"));

  private zzfa() {}

  @Override
  public final void encode(Object object, Object encoderContext)
    throws IOException
  {
    zzls value = (zzls)object;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
