/*
 * Builds the SmartReplyGeneratorFactory component from the PredictorModelManager and
 * ExecutorSelector already in the component container.
 */
package com.google.mlkit.nl.smartreply.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

/** Used by {@link SmartReplyRegistrar} to build the subcomponent dependency graph. */
public final class SmartReplyGeneratorComponentFactory implements ComponentFactory {

  /**
   * One stateless instance serves every registration, and the private constructor keeps it the
   * only one.
   */
  public static final SmartReplyGeneratorComponentFactory INSTANCE =
      new SmartReplyGeneratorComponentFactory();

  private SmartReplyGeneratorComponentFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    return new SmartReplyGeneratorFactory(
        container.get(PredictorModelManager.class), container.get(ExecutorSelector.class));
  }
}
