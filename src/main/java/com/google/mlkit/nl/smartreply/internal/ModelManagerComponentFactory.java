/*
 * Builds the single PredictorModelManager for the component graph by choosing one
 * PredictorModelCreator from all the registered ones. The creator that PriorityComparator ranks
 * highest is used.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Used by {@link SmartReplyRegistrar} to build the subcomponent dependency graph. */
public final class ModelManagerComponentFactory implements ComponentFactory {

    public static final ModelManagerComponentFactory INSTANCE = new ModelManagerComponentFactory();

    private ModelManagerComponentFactory() {}

    @Override
    public final Object create(ComponentContainer container) {
        List<PredictorModelCreator> modelCreators =
                new ArrayList<>(container.setOf(PredictorModelCreator.class));
        // An empty set means no model implementation is registered, and checkState fails with
        // IllegalStateException instead of building a manager with no creator.
        Preconditions.checkState(!modelCreators.isEmpty(), "No delegate creator registered.");
        // Collections.max with PriorityComparator selects the largest getPriority(), so of
        // creators at 50 and 100 the one at 100 is used.
        return new PredictorModelManager(
                container.get(Context.class), Collections.max(modelCreators, PriorityComparator.INSTANCE));
    }
}
