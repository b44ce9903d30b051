/*
 * Abstract base for FontSizeFragment that routes the fragment's context through a wrapper built
 * around its injection component. Both onAttach overloads create that wrapper once and then call
 * inject, which runs its body only on the first call. getContext returns the wrapper and
 * onGetLayoutInflater clones the inflater into one. The public fields hold the wrapper, the
 * context-fix flag and the injection guard, and all are settled on the first attach.
 */
package com.android.messenger.color.features.font.font_size;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

public abstract class Hilt_FontSizeFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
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
        // The first attach always passes because componentContext is null; any later attach must
        // come from the same activity, or checkState throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // A detached fragment reports null here, unless the flag captured during initialization
        // disabled that, so callers see no context once the host is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Guarding on null makes this idempotent: the wrapper and flag come from whichever host
        // context was present on the first call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Flipped before the component lookup, so repeated attaches never repeat it.
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component =  (BaseAppFragmentComponent) generatedComponent();
            FontSizeFragment fragment = (FontSizeFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
