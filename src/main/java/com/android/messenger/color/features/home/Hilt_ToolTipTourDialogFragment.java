/*
 * Abstract base for ToolTipTourDialogFragment, a DialogFragment, that keeps its own injection
 * component instead of inheriting one. generatedComponent builds one FragmentComponentManager on
 * first use and returns its component. Each onAttach overload wraps the host context once and then
 * performs the component lookup, guarded so it happens only once. getContext, onGetLayoutInflater
 * and the default ViewModel factory all draw on that wrapper or component, so dialog views and
 * view models share the fragment's component.
 */
package com.android.messenger.color.features.home;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_ToolTipTourDialogFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Volatile so that a thread seeing a non-null value in generatedComponent also sees the
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only to serialize creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Inline injection; the injected flag is set before the lookup so a repeat attach does
        // nothing here.
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component =  (BaseAppFragmentComponent) generatedComponent();
            ToolTipTourDialogFragment fragment = (ToolTipTourDialogFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // First attach always passes with componentContext still null; a later attach from a
        // different activity makes checkState throw.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component =  (BaseAppFragmentComponent) generatedComponent();
            ToolTipTourDialogFragment fragment = (ToolTipTourDialogFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines the inherited factory with one backed by this fragment's component, so view
        // models from the default factory can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final android.content.Context getContext() {
        // A detached dialog reports null unless the flag captured during initialization disabled
        // that, matching plain Fragment behaviour.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated dialog views receive the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Later calls keep the first wrapper and flag rather than rebuilding them from the current
        // host.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Because componentManager is volatile, a non-null read needs no lock; the second check
        // under the lock stops two threads from each creating a FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
