/*
 * Abstract base for NewThemeExploreFragment that gives the fragment a context wrapped around its
 * injection component. Either onAttach overload first builds that wrapper, once, and then calls
 * inject, which the injected flag limits to a single run. getContext and onGetLayoutInflater both
 * hand out the same wrapper. The three public fields are set on the first attach and kept for the
 * fragment's life.
 */
package com.android.messenger.color.features.explore;

import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

public abstract class Hilt_NewThemeExploreFragment<T extends androidx.viewbinding.ViewBinding> extends BaseViewBindingFragment<T> {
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
        // Passes on the first attach, while componentContext is still null, and later only if the
        // cached wrapper belongs to this same activity; otherwise checkState throws and the
        // wrapper and injection steps are skipped.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // When detached and the flag is not set, this returns null as a plain Fragment does,
        // instead of returning a stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Later calls keep the first wrapper and flag, even if the host context has since changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before the component lookup, so a second attach skips this block even if the
            // lookup threw.
            injected = true;
            BaseAppFragmentComponent component =  (BaseAppFragmentComponent) generatedComponent();
            NewThemeExploreFragment fragment = (NewThemeExploreFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see the component wrapper as their context, not the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
