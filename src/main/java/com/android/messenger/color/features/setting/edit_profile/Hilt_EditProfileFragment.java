/*
 * Hilt base for EditProfileFragment that supplies a Hilt context wrapper and a once-only injection
 * step on attach. ensureComponentManager creates the wrapper a single time and records whether the
 * get-context fix is disabled. getContext relies on that record to decide whether to return null
 * or the wrapper. Each inflater is cloned around a new Hilt wrapper.
 */
package com.android.messenger.color.features.setting.edit_profile;

import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

public abstract class Hilt_EditProfileFragment<T extends ViewBinding>
        extends BaseViewBindingFragment<T> {
    public ContextWrapper componentManager;

    public boolean hasContext;

    /**
     * Set before the component is fetched, so a repeated onAttach, or a direct inject call, skips
     * the injection step.
     */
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
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            // With no host context, the answer depends on hasContext. If it is false the method
            // returns null; if it is true the stored wrapper is returned.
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
            EditProfileFragment fragment = (EditProfileFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
