package com.android.messenger.color.core.ui.base;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.hk.draberex.ads.provider.base.BaseAdsActivity;

import contextaware.ContextAvailableListener;

import hiltcore.GeneratedComponentProvider;

import hiltmanagers.ActivityComponentHolder;

import java.util.Set;

import enums.EntryPointAccessor;
import enums.ViewModelFactoryData;

import app.di.ActivityComponentImpl;

import viewmodelfactory.ViewModelEntryPoint;
import viewmodelfactory.ViewModelFactoryWrapper;

/**
 * Lazily builds one component holder per activity, and injects BaseAppActivity once its context
 * exists.
 */
public abstract class Hilt_BaseAppActivity extends BaseAdsActivity implements GeneratedComponentProvider {
    /**
     * Volatile so that the double-checked creation below publishes a fully built holder to other
     * threads.
     */
    private volatile ActivityComponentHolder componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentProvider componentManager() {
        return componentManagerOrCreate();
    }

    public final ActivityComponentHolder componentManagerOrCreate() {
        // The first check skips the lock once the holder exists. The second check, inside the
        // lock, stops two threads from each creating one.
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

    /**
     * Registered from the constructor so the listener is in place before the context becomes
     * available.
     */
    private void _initHiltInternal() {
        // Injects as soon as the activity has a context.
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BaseAppActivity.this.inject();
            }
        });
    }

    public ActivityComponentHolder createComponentManager() {
        return new ActivityComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerOrCreate().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that injected view models can be created.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactoryData factoryData = ((ActivityComponentImpl)
                EntryPointAccessor.get(ViewModelEntryPoint.class, this)).getViewModelFactoryData();
        ViewModelFactoryData builder = (ViewModelFactoryData) factoryData.builder;
        Set keys = (Set) factoryData.keys;
        return new ViewModelFactoryWrapper(keys, defaultFactory, builder);
    }

    public void inject() {
        // The flag keeps injection to a single run even if inject() is called again.
        if (!injected) {
            injected = true;
            ((BaseAppActivity_GeneratedInjector) generatedComponent()).injectBaseAppActivity((BaseAppActivity) this);
        }
    }
}
