/*
 * Base activity that wires dependency injection into the routing screen. The constructor registers
 * a listener that runs once a context is available. That listener gets the component from the
 * lazily created activity component manager and injects the concrete RoutingActivity through it,
 * at most once per instance. The same component supplies the ViewModel factory keys and builder
 * used to wrap the default factory.
 */
package com.android.messenger.color.app.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.hk.draberex.ads.provider.splash.BaseSplashActivity;

import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import enums.ViewModelFactoryProvider;

import app.di.RoutingActivityComponent;

public abstract class Hilt_RoutingActivity extends BaseSplashActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully constructed
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public void inject() {
        // The flag makes repeated context-available callbacks harmless; only the first one
        // injects.
        if (!injected) {
            injected = true;
            ((RoutingActivity_GeneratedInjector) generatedComponent()).injectRoutingActivity((RoutingActivity) this);
        }
    }

    public Hilt_RoutingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_RoutingActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        RoutingActivityComponent entryPoint = EntryPoints.get(this, RoutingActivityComponent.class);
        ViewModelFactoryProvider viewModelFactory = entryPoint.viewModelFactory();
        // Throws NullPointerException if the superclass returned no factory, before it is wrapped.
        defaultFactory.getClass();
        // The wrapped factory builds the ViewModel classes named by the entry point's keys and
        // defers all others to the default factory.
        return new HiltViewModelFactory((Set) viewModelFactory.getKeys(), defaultFactory, viewModelFactory.getBuilder());
    }
}
