package com.google.mlkit.nl.smartreply.internal;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzt;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.List;

/** Registers the smart reply components. */
@SuppressLint("RestrictedApi")
@KeepForSdk
public class SmartReplyRegistrar implements ComponentRegistrar {
  public static final int RESERVED = 0;

  @Override
  @NonNull
  public final List<Component<?>> getComponents() {
    // Builds two components. The manager receives every registered PredictorModelCreator, and its
    // factory picks one. The generator factory needs that manager and ExecutorSelector. If no creator is
    // registered, building the manager fails.
    return zzt.zzj(
        Component.builder(PredictorModelManager.class)
            .add(Dependency.required(Context.class))
            .add(Dependency.setOf(PredictorModelCreator.class))
            .factory(ModelManagerComponentFactory.INSTANCE)
            .build(),
        Component.builder(SmartReplyGeneratorFactory.class)
            .add(Dependency.required(PredictorModelManager.class))
            .add(Dependency.required(ExecutorSelector.class))
            .factory(SmartReplyGeneratorComponentFactory.INSTANCE)
            .build());
  }
}
