package com.google.mlkit.nl.smartreply.bundled.internal;

import com.google.android.gms.internal.mlkit_smart_reply_bundled.zztv;

/** The log event of an avoidlist update: the native status that setting the avoidlists returned. */
final class zzc implements zztv {
  private final int status;

  zzc(int status) {
    this.status = status;
  }

  @Override
  public final Object zza() {
    return "status=" + status;
  }
}
