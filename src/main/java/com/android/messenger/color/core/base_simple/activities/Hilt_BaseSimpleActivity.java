/*
 * Base activity that sets BaseSimpleActivity's themeAppModel and fontAppModel from the singleton
 * component's providers. This happens the first time inject runs.
 */
package com.android.messenger.color.core.base_simple.activities;

import app.di.SingletonComponent;

import com.android.messenger.color.core.ui.base.BaseAppActivity;

import app.filetransfer.ActivityContextInjector;
import app.di.RoutingActivityComponent;

public abstract class Hilt_BaseSimpleActivity extends BaseAppActivity {
    private boolean injected;

    public Hilt_BaseSimpleActivity() {
        addOnContextAvailableListener(new ActivityContextInjector(this, 0));
    }

    @Override
    public void inject() {
        // The injected flag turns every call after the first into a no-op, so each model is taken
        // from its provider only once per activity.
        if (!injected) {
            injected = true;
            RoutingActivityComponent component = (RoutingActivityComponent) generatedComponent();
            // The cast requires every concrete subclass to be a BaseSimpleActivity; any other
            // subclass fails here with ClassCastException.
            BaseSimpleActivity activity = (BaseSimpleActivity) this;
            SingletonComponent singletonComponent = component.singletonComponent;
            activity.themeAppModel = (ThemeAppModel) singletonComponent.themeAppModelProvider.get();
            activity.fontAppModel = (FontAppModel) singletonComponent.fontAppModelProvider.get();
        }
    }
}
