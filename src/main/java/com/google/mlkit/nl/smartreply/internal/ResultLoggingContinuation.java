/*
 * Runs after a successful suggestion task. It turns a null result into a failed task, maps the
 * engine's native status to a logged status, and records the detect event and latency through
 * SmartReplyGeneratorImpl.logResult. It then returns the same result unchanged. startTime must
 * come from SystemClock.elapsedRealtime, because latency is measured against that clock.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_smart_reply_common.zzku;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmp;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzmr;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;

/** Logs the suggestion result and passes it on. */
final class ResultLoggingContinuation implements SuccessContinuation<SmartReplySuggestionResult, SmartReplySuggestionResult> {

  private final zzmp eventLogger;
  private final zzmr latencyLogger;
  private final long startTime;

  private final boolean isThick;
  /**
   * Passed through to the log as the loaded flag. The caller sets it to true when the resource was
   * not yet loaded as the request began.
   */
  private final boolean wasLoaded;

  public ResultLoggingContinuation(zzmp eventLogger, zzmr latencyLogger, long startTime,
      boolean isThick, boolean wasLoaded) {
    this.eventLogger = eventLogger;
    this.latencyLogger = latencyLogger;
    this.startTime = startTime;
    this.isThick = isThick;
    this.wasLoaded = wasLoaded;
  }

  @Override
  public @NonNull Task<SmartReplySuggestionResult> then(@Nullable SmartReplySuggestionResult result) {
    // A null result yields a failed task carrying an INTERNAL MlKitException, and nothing is
    // logged here.
    if (result == null) {
      return Tasks.forException(new MlKitException("Failed to generate smart reply", MlKitException.INTERNAL));
    }
    zzku status;
    // Native codes map as follows: 0 to no error, 1 to sensitive topic, 2 to quality thresholded,
    // and 3 or any other value to internal error. Code 0 logs nothing, 1 and 2 log at info level,
    // and the rest log warnings.
    switch (result.getNativeStatus()) {
      case 0:
        status = zzku.NO_ERROR;
        break;

      case 2:
        status = zzku.STATUS_QUALITY_THRESHOLDED;
        SmartReplyGeneratorImpl.getLogger().i("SmartReply", "No good answers");
        break;

      case 1:
        status = zzku.STATUS_SENSITIVE_TOPIC;
        SmartReplyGeneratorImpl.getLogger().i("SmartReply", "Not passing Expander filter");
        break;

      case 3:
        status = zzku.STATUS_INTERNAL_ERROR;
        SmartReplyGeneratorImpl.getLogger().w("SmartReply", "Engine error");
        break;

      default:
        status = zzku.STATUS_INTERNAL_ERROR;
        SmartReplyGeneratorImpl.getLogger().w("SmartReply", "Engine unknown error");
        break;
    }

    // Latency is the elapsed realtime since startTime; a start of 1000 and a current reading of
    // 1250 give 250 ms. The suggestion count is the size of the result's suggestion list.
    SmartReplyGeneratorImpl.logResult(
        eventLogger,
        latencyLogger,
        SystemClock.elapsedRealtime() - startTime,
        status,
        result.getSuggestions().size(),
        isThick,
        wasLoaded);
    // Returning the same result keeps the task's value unchanged, so logging is the only side
    // effect.
    return Tasks.forResult(result);
  }
}
