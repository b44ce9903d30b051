/*
 * Registers the on-device creator with the component framework. getComponents returns one
 * component, made by SmartReplyComponentFactory and contributed into the set of
 * PredictorModelCreator implementations, so a lookup of that set includes it.
 */
package com.google.mlkit.nl.smartreply.bundled.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_smart_reply_bundled.zzp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.nl.smartreply.internal.PredictorModelCreator;

import java.util.List;

/** Component Registrar. */
@KeepForSdk
public class ThickSmartReplyRegistrar implements ComponentRegistrar {

  public static final int INITIAL_VERSION = 0;

  @NonNull
  @Override
  public final List getComponents() {
    return zzp.zzh(
        Component.intoSetBuilder(PredictorModelCreator.class)
            .factory(SmartReplyComponentFactory.INSTANCE)
            .build());
  }
}
