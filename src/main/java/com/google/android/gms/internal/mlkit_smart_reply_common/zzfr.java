/*
 * Defines an ObjectEncoder for zzjz values, shared as zza, with descriptors for "detectorOptions"
 * paired with 1 and "errorCode" paired with 2.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import com.android.messenger.color.core.common.configs.ConfigUtils;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class zzfr
  implements ObjectEncoder
{
  static final zzfr zza = new zzfr();
  private static final FieldDescriptor zzb = ConfigUtils.withEncodedPropertyTwo(1, FieldDescriptor.builder("detectorOptions"));
  private static final FieldDescriptor zzc = ConfigUtils.withEncodedPropertyTwo(2, FieldDescriptor.builder("errorCode"));

  private zzfr() {}

  @Override
  public final void encode(Object object, Object encoderContext)
    throws IOException
  {
    // The casts run before anything else, so an argument of the wrong type ends the call with
    // ClassCastException.
    zzjz value = (zzjz)object;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
