/*
 * Abstract base for ChooseFontFragment that swaps the fragment's context for a wrapper tied to its
 * injection component. On attach, either overload creates the wrapper a single time and then runs
 * inject, whose injected flag turns repeat attaches into no-ops. The wrapper is what getContext
 * returns and what onGetLayoutInflater clones the inflater into. disableGetContextFix, injected
 * and componentContext are all fixed by the first attach.
 */
package com.android.messenger.color.features.font;

import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

public abstract class Hilt_ChooseFontFragment<T extends androidx.viewbinding.ViewBinding> extends BaseViewBindingFragment<T> {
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
        // A repeat attach is allowed only to the activity the wrapper was built from; a different
        // activity makes checkState throw before the wrapper or injection steps run.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // Without a host, null is returned unless the flag read at first initialization turns this
        // off, which matches plain Fragment behaviour after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // The flag is read from the same host context as the wrapper, and neither is
            // recomputed after this first call.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Marked first, so the lookup below happens at most once per instance.
            injected = true;
            BaseAppFragmentComponent component =  (BaseAppFragmentComponent) generatedComponent();
            ChooseFontFragment fragment = (ChooseFontFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the component wrapper, so inflated views resolve against it rather
        // than the raw host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
