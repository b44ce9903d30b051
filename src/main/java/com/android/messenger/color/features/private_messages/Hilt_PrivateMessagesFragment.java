/*
 * Hilt base for PrivateMessagesFragment that gives the fragment a Hilt context wrapper and runs a
 * one-time injection step when it attaches. ensureComponentManager builds the wrapper lazily and
 * stores it in componentManager, which both onAttach overloads and getContext share. getContext
 * hands out that wrapper instead of the raw host context. The injected flag stops inject from
 * running more than once. Layout inflation and the default ViewModel factory are also routed
 * through Hilt, so views and view models resolve against this fragment's component.
 */
package com.android.messenger.color.features.private_messages;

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

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

public abstract class Hilt_PrivateMessagesFragment<T extends ViewBinding>
        extends BaseViewBindingFragment<T> {
    /**
     * Wrapper around the host context. It stays null until the first ensureComponentManager call
     * and is then kept and reused.
     */
    public ContextWrapper componentManager;

    public boolean hasContext;

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity. This stops an instance from reusing the old activity's wrapper after
        // it is attached to a new one; on a first attach the field is null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component = (BaseAppFragmentComponent) generatedComponent();
            PrivateMessagesFragment fragment = (PrivateMessagesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is combined with the superclass factory, so view models can be created
        // through either one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
