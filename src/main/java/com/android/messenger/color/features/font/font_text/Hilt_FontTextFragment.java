/*
 * Abstract base for FontTextFragment that replaces the fragment's context with a wrapper around
 * its injection component. Each onAttach overload builds the wrapper once and then calls inject,
 * which does its work only the first time. getContext serves that wrapper and onGetLayoutInflater
 * clones the inflater into another one. State is the wrapper, a context-fix flag and an injection
 * guard, all set during the first attach.
 */
package com.android.messenger.color.features.font.font_text;

import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

public abstract class Hilt_FontTextFragment<T extends androidx.viewbinding.ViewBinding> extends BaseViewBindingFragment<T> {
    public boolean disableGetContextFix;
    public boolean injected = false;
    public ContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows re-attaching only to the same activity that owns the cached wrapper; a different
        // activity causes checkState to throw.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // After detach this yields null, like a plain Fragment, unless the flag read on first
        // initialization turned that off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; both stay fixed afterwards.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The guard is set before the lookup, so a repeat attach does no second lookup.
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component =  (BaseAppFragmentComponent) generatedComponent();
            FontTextFragment fragment = (FontTextFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning into the wrapper gives inflated views the component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
