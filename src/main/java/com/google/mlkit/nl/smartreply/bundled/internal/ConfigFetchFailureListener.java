/*
 * Logs a failed remote config fetch under the "ThickPredictorModel" tag with the exception
 * attached; one shared stateless instance serves every caller.
 */
package com.google.mlkit.nl.smartreply.bundled.internal;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Callback on Config fetch failure. */
public final class ConfigFetchFailureListener implements OnFailureListener {
  public static final ConfigFetchFailureListener INSTANCE = new ConfigFetchFailureListener();

  private ConfigFetchFailureListener() {}

  @Override
  public final void onFailure(Exception e) {
    Log.e("ThickPredictorModel", "Couldn't fetch config", e);
  }
}
