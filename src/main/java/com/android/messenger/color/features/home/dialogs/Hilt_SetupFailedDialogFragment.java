/*
 * Supplies a dialog fragment with a Hilt context: getContext and onGetLayoutInflater hand out a
 * ContextWrapper made by FragmentComponentManager rather than the raw host context. The wrapper is
 * created once, on first attach or first context request, and reused afterwards. Both onAttach
 * overloads build it first, then fetch the fragment component through generatedComponent, which
 * creates its FragmentComponentManager lazily under componentManagerLock. The injected flag
 * ensures that fetch runs once, and view models are created through Hilt's fragment factory.
 */
package com.android.messenger.color.features.home.dialogs;

import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SetupFailedDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * True only after ensureContextWrapper has run with the context fix disabled, letting
     * getContext return the wrapper even once the base context is null.
     */
    public boolean hasThemeContext;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // With the base context null and the flag false the fragment is treated as detached; in
        // every other case the existing or newly built wrapper is returned.
        if (super.getContext() == null && !this.hasThemeContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated dialog views get a Hilt-wrapped context through this clone instead of the host
        // inflater's own context.
        LayoutInflater layoutInflater2 = layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        return layoutInflater2;
    }

    public final void ensureContextWrapper() {
        // Later calls leave the first wrapper in place, so the wrapper always belongs to the first
        // host the fragment was attached to.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasThemeContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Both attach overloads can reach this point; the flag keeps the component fetch to a
        // single run.
        if (this.injected) return;
        this.injected = true;
        BaseAppFragmentComponent component = (BaseAppFragmentComponent) this.generatedComponent();
        SetupFailedDialogFragment fragment = (SetupFailedDialogFragment) this;
        // Nothing to inject; this only checks that the component is present.
        component.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach((Activity) activity);
        // The state check throws unless there is no wrapper yet or the wrapper resolves to the
        // same activity now being attached.
        boolean bl = this.contextWrapper == null || FragmentComponentManager.findActivity((Context) this.contextWrapper) == activity;
        Preconditions.checkState((boolean) bl, (String) "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (this.injected) return;
        this.injected = true;
        BaseAppFragmentComponent component = (BaseAppFragmentComponent) this.generatedComponent();
        SetupFailedDialogFragment fragment = (SetupFailedDialogFragment) this;
        // Nothing to inject; this only checks that the component is present.
        component.getClass();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets readers skip the lock after creation, and the inner null check
        // keeps concurrent first calls from building two managers.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
