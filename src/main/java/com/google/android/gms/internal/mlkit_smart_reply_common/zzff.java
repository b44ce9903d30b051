/*
 * Defines an ObjectEncoder for zzjn values, reached through the single instance zza, with one
 * descriptor: "errorCode" paired with 1.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzff
  implements ObjectEncoder
{
  static final zzff zza = new zzff();
  private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("errorCode"));

  private zzff() {}

  @Override
  public final void encode(Object object, Object encoderContext)
    throws IOException
  {
    // An object that is not a zzjn fails this cast with ClassCastException before anything else in
    // the method runs.
    zzjn value = (zzjn)object;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
