/*
 * Hilt base class for the apply-success screen, layered on BaseViewBindingFragment. Both onAttach
 * overloads first wrap the fragment's context through FragmentComponentManager and then call
 * inject, which resolves the component from generatedComponent() once per instance. The layout
 * inflater is cloned onto the same kind of wrapper.
 */
package com.android.messenger.color.features.custom_theme.edit_preview;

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

public abstract class Hilt_ApplySuccessFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {
    /**
     * Guards inject so repeated attaches resolve the component only once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must come from this activity; a fragment reattached to
        // another activity fails here with IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext still
     * returns the wrapper after detach.
     */
    public boolean parentRetained;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Object object = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper((Context)object, this);
            this.parentRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null base context means the fragment is detached, so null is returned unless
        // parentRetained is true.
        if (super.getContext() == null && !this.parentRetained) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            BaseAppFragmentComponent applySuccessComponent = (BaseAppFragmentComponent) this.generatedComponent();
            // The cast throws ClassCastException when this instance is not an
            // ApplySuccessFragment.
            ApplySuccessFragment applySuccessFragment = (ApplySuccessFragment) this;
            // Fails fast if no component was generated.
            applySuccessComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater2 = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper so views inflated here resolve through this
        // fragment's component.
        return layoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater2, this));
    }
}
