/*
 * Builds a new OnDevicePredictorModelCreator each time the component container calls it; the
 * container argument is not read, and one shared instance acts as the factory.
 */
package com.google.mlkit.nl.smartreply.bundled.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class SmartReplyComponentFactory implements ComponentFactory {
    private SmartReplyComponentFactory() {
    }

    public static final SmartReplyComponentFactory INSTANCE = new SmartReplyComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new OnDevicePredictorModelCreator();
    }

}
