/*
 * Wraps this fragment's context for dependency injection. initializeComponentManager lazily builds
 * one context wrapper. Both onAttach overloads build it and then run a one-time inject step.
 * getContext returns the wrapper instead of the host context, and every layout inflater is cloned
 * onto its own wrapper. The componentManager, hostHasContext and injected fields hold the state
 * shared by these calls.
 */
package com.android.messenger.color.features.sticker_detail;

import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_StickerDetailFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {

    public ContextWrapper componentManager;

    public boolean hostHasContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // A repeat attach must target the same activity the existing wrapper resolves to; a
        // different activity fails this check with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // hostHasContext is only set together with componentManager, so when it is true a wrapper
        // already exists and is returned even though the superclass context is null.
        if (super.getContext() == null && !hostHasContext) {
            return null;
        }
        initializeComponentManager();
        return componentManager;
    }

    public final void initializeComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostHasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag lets the block run once per instance even when both onAttach overloads call
        // inject.
        if (!injected) {
            injected = true;
            // only the component and fragment types are checked; nothing is injected
            BaseAppFragmentComponent injector = (BaseAppFragmentComponent) generatedComponent();
            StickerDetailFragment fragment = (StickerDetailFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper instead of reusing componentManager, so
        // inflated views get a context tied to this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
