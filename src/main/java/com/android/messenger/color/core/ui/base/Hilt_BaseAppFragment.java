/*
 * Gives a fragment Hilt injection by routing its context and inflater through wrappers tied to the
 * fragment's component. Either onAttach overload builds the wrapper from the host context and then
 * injects. getContext hands out that wrapper, and onGetLayoutInflater clones the inflater onto a
 * fresh wrapper. The component manager is created lazily under a lock, and view models come from
 * Hilt's fragment factory.
 */
package com.android.messenger.color.core.ui.base;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanrivio.base.ads.nav_ext.BaseAdsNavigationFragment;

/**
 * Wraps the host context in a ContextWrapper that is built only once, and injects on the
 * first attach.
 */
public abstract class Hilt_BaseAppFragment extends BaseAdsNavigationFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Read once, when the wrapper is built; when true, getContext keeps returning the wrapper
     * after detach instead of null.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerOrCreate();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) calls onAttach(Activity) when the host has an activity, so that
        // overload usually builds the wrapper and injects first. The null check and the injected
        // flag then make the next two calls do nothing.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager componentManagerOrCreate() {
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
        // A stored wrapper whose activity differs from the new one means this instance was
        // attached to a second activity, which fails the check with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The null check keeps the first wrapper, so later calls, including each getContext, reuse
        // it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerOrCreate().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, the host context is null, so null is returned as a plain Fragment would;
        // after detach, null is returned too unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
