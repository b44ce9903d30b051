/*
 * Carries the outcome of one reply detection and turns it into a log payload when asked. The four
 * values are fixed at construction, and zza reads them to build a new payload on each call.
 */
package com.google.mlkit.nl.smartreply.internal;

import com.google.android.gms.internal.mlkit_smart_reply_common.zziq;
import com.google.android.gms.internal.mlkit_smart_reply_common.zziy;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzjb;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzkt;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzku;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmg;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmo;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzms;

/** Log event for a smart reply detection result. */
public final class DetectionLogEvent implements zzmo {

  public final boolean isThick;
  public final zziq details;
  public final zzku status;
  public final int suggestionCount;

  public DetectionLogEvent(
      boolean isThick, zziq details, zzku status,
      int suggestionCount) {
    this.isThick = isThick;
    this.details = details;
    this.status = status;
    this.suggestionCount = suggestionCount;
  }

  @Override
  public final zzmg zza() {
    boolean isThick = this.isThick;
    zziq details = this.details;
    zzku status = this.status;
    int suggestionCount = this.suggestionCount;

    zzjb commonModel = new zzjb();
    // The payload is tagged with the model kind first: thick when isThick is true, thin otherwise,
    // the same tagging SmartReplyGeneratorImpl uses for its other events.
    commonModel.zzc(isThick ? zziy.TYPE_THICK : zziy.TYPE_THIN);
    zzkt model = new zzkt();
    // Detection details, status and suggestion count go into one inner record, which is attached
    // to the outer record before wrapping.
    model.zzb(details.zzf());
    model.zzc(status);
    model.zzd(suggestionCount);
    commonModel.zze(model.zzf());
    return zzms.zzf(commonModel);
  }
}
