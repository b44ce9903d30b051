/*
 * Base for the choose-theme activity that injects its theme and font models once. The constructor
 * registers an ActivityContextInjector with mode 2 as a context-available listener. inject() pulls
 * both models from the singleton component's providers.
 */
package com.android.messenger.color.app.choseTheme;

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity;
import com.android.messenger.color.core.base_simple.activities.FontAppModel;
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel;

import app.filetransfer.ActivityContextInjector;

import app.di.RoutingActivityComponent;
import app.di.SingletonComponent;

public abstract class Hilt_StartedChooseThemeActivity extends BaseSimpleActivity {
    public boolean injected = false;

    public Hilt_StartedChooseThemeActivity() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new ActivityContextInjector(this, 2));
    }

    @Override
    public final void inject() {
        // The flag keeps a second call from fetching the models again and overwriting them.
        if (!injected) {
            injected = true;
            Object untypedComponent = generatedComponent();
            // The generated component must be a RoutingActivityComponent, otherwise this cast
            // throws ClassCastException.
            RoutingActivityComponent component = (RoutingActivityComponent) untypedComponent;
            SingletonComponent singletonComponent = component.singletonComponent;
            ((StartedChooseThemeActivity) this).themeAppModel = (ThemeAppModel) singletonComponent.themeAppModelProvider.get();
            ((StartedChooseThemeActivity) this).fontAppModel = (FontAppModel) singletonComponent.fontAppModelProvider.get();
        }
    }
}
