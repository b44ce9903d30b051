/*
 * Gives an activity Hilt dependency injection. The constructor registers a context-available
 * listener, and that listener calls inject. inject fetches the generated component, which creates
 * the component manager lazily and only once, and fills in BaseAppActivity's fields.
 * getDefaultViewModelProviderFactory reads view model keys and a builder from an entry point on
 * that same component. It then wraps the default factory in a HiltViewModelFactory.
 */
package com.android.messenger.color.core.ui.base;

import app.di.RoutingActivityComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.hk.draberex.ads.provider.base.BaseAdsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.util.Set;

import enums.ViewModelFactoryProvider;


public abstract class Hilt_BaseAppActivity extends BaseAdsActivity implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile so the unlocked first null check in componentManagerOrCreate sees a
     * manager that another thread has fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second call to inject, even one made during injection, returns
     * without injecting again.
     */
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerOrCreate();
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists. The inner
     * check stops two threads that both saw null from each building one.
     */
    public final ActivityComponentManager componentManagerOrCreate() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public Hilt_BaseAppActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injects as soon as the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BaseAppActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerOrCreate().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that injected view models can be created.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // EntryPoints.get reaches the component through generatedComponent, so it also creates the
        // manager on first use.
        ViewModelFactoryProvider factoryData = EntryPoints.get(this, RoutingActivityComponent.class).viewModelFactory();
        ViewModelFactoryProvider builder = factoryData.getBuilder();
        Set keys = (Set) factoryData.getKeys();
        // The keys decide which view models the Hilt factory builds itself; other classes go to
        // defaultFactory.
        return new HiltViewModelFactory(keys, defaultFactory, builder);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((BaseAppActivity_GeneratedInjector) generatedComponent()).injectBaseAppActivity((BaseAppActivity) this);
        }
    }
}
