package com.android.messenger.color.app.activities;

import android.content.Context;

import androidx.lifecycle.d1_2;

import com.hk.draberex.ads.provider.splash.BaseSplashActivity;

import java.util.Set;

import app.viewmodel.f_2;

import enums.e_2;

import app.di.RoutingActivityComponent;

/**
 * Injects RoutingActivity's members once, through a lazily created component manager.
 */
public abstract class Hilt_RoutingActivity extends BaseSplashActivity implements wg.b_2 {
    /**
     * Volatile is needed for the double-checked locking in getComponentManager to publish a fully
     * built manager.
     */
    private volatile ug.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice if the context-available callback fires more than once.
     */
    private boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            ((RoutingActivity_GeneratedInjector) generatedComponent()).injectRoutingActivity((RoutingActivity) this);
        }
    }

    public Hilt_RoutingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection runs when the activity's context becomes available, before subclass code can
        // read injected fields.
        addOnContextAvailableListener(new e.b_2() {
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

    public ug.b_2 createComponentManager() {
        return new ug.b_2(this);
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and at most
     * one manager is created.
     */
    public final ug.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public wg.b_2 componentManager() {
        return getComponentManager();
    }

    @Override
    public d1_2 getDefaultViewModelProviderFactory() {
        d1_2 defaultFactory = super.getDefaultViewModelProviderFactory();
        tg.a_2 entryPoint = (tg.a_2) e_2.q(tg.a_2.class, this);
        v3.b_2 viewModelFactory = ((RoutingActivityComponent) entryPoint).a();
        // Fails fast with NullPointerException if the superclass returned no factory.
        defaultFactory.getClass();
        return new f_2((Set) viewModelFactory.c, defaultFactory, (v3.b_2) viewModelFactory.d);
    }
}
