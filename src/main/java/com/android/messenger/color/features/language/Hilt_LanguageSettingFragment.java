/*
 * Wraps a view-binding fragment so that getContext and its layout inflater expose a Hilt
 * ContextWrapper from FragmentComponentManager instead of the host context. The wrapper is created
 * once by ensureContextWrapper and reused. Each attach overload builds it, then calls inject,
 * which fetches the component from generatedComponent one time only.
 */
package com.android.messenger.color.features.language;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.BaseAppFragmentComponent;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;


import androidx.viewbinding.ViewBinding;

public abstract class Hilt_LanguageSettingFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    /**
     * Set with the wrapper; when true, getContext still returns the wrapper after the base
     * fragment loses its context.
     */
    public boolean isContextAttached;
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Null only while the base context is gone and the flag is false; the flag is set only
        // once the wrapper exists.
        if (super.getContext() == null && !this.isContextAttached) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning gives inflated views the Hilt-wrapped context.
        LayoutInflater layoutInflater2 = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        return layoutInflater2;
    }

    public final void ensureContextWrapper() {
        // Created once; a later attach keeps this first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach((Activity) activity);
        // True on a first attach or when the wrapper resolves to the same activity; any other
        // activity fails the check.
        boolean bl = this.contextWrapper == null || FragmentComponentManager.findActivity((Context) this.contextWrapper) == activity;
        Preconditions.checkState((boolean) bl, (String) "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final void inject() {
        // Keeps the component lookup to one run even if attach repeats or both overloads fire.
        if (this.injected) return;
        this.injected = true;
        BaseAppFragmentComponent component = (BaseAppFragmentComponent) this.generatedComponent();
        LanguageSettingFragment fragment = (LanguageSettingFragment) this;
        // Nothing to inject; this only checks that the component is present.
        component.getClass();
    }
}
