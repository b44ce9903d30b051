package com.android.messenger.color.core.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.LanguageSettings;

import com.bumptech.glide.c_2;
import com.lanrivio.base.ads.nav_ext.BaseAdsNavigationFragment;

import contextutil.ContextHelper;

import hiltcore.GeneratedComponentProvider;

import hiltmanagers.ComponentManager;
import hiltmanagers.FragmentContextWrapper;

/**
 * Wraps the host context in a FragmentContextWrapper that is built only once, and injects on the
 * first attach.
 */
public abstract class Hilt_BaseAppFragment extends BaseAdsNavigationFragment implements GeneratedComponentProvider {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile for the double-checked creation in componentManagerOrCreate().
     */
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentProvider componentManager() {
        return componentManagerOrCreate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // inject() is guarded by a flag, so calling it from both onAttach overloads still injects
        // only once.
        inject();
    }

    public final ComponentManager componentManagerOrCreate() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The wrapper is built only once, so a second attach must unwrap to the same activity as
        // the first.
        LanguageSettings.check(contextWrapper == null || ComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Built only on the first call; later attaches and getContext() calls reuse the same
        // wrapper.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextHelper.needsGetContextFix(super.getContext());
        }
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerOrCreate().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the superclass has no context, null is returned unless disableGetContextFix is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((BaseAppFragment_GeneratedInjector) generatedComponent()).injectBaseAppFragment((BaseAppFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated through this fragment get the fragment-scoped
        // wrapper as their context.
        return localInflater.cloneInContext(new FragmentContextWrapper(localInflater, this));
    }
}
