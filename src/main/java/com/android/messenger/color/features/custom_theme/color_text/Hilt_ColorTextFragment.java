/*
 * Hilt base class for the color text bottom sheet. It wraps the fragment's context and layout
 * inflater so lookups go through the fragment's Hilt component. It builds that component lazily
 * and routes default ViewModel creation through Hilt's fragment factory. Each onAttach overload
 * wraps the context first and then resolves the component once.
 */
package com.android.messenger.color.features.custom_theme.color_text;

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

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_ColorTextFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked build in generatedComponent hands other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is resolved, so later onAttach calls on the same instance skip that
     * step.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent colorComponent = (BaseAppFragmentComponent) generatedComponent();
            // The cast throws ClassCastException unless this instance is a ColorTextFragment.
            ColorTextFragment colorTextFragment = (ColorTextFragment) this;
            // Fails fast if no component was generated.
            colorComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // a different activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent colorComponent = (BaseAppFragmentComponent) generatedComponent();
            ColorTextFragment colorTextFragment = (ColorTextFragment) this;
            // Fails fast if no component was generated.
            colorComponent.getClass();
        }
    }

    public ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix reports the fix disabled; getContext then keeps returning
     * the wrapper after the base context is gone.
     */
    public boolean parentRetained;

    public final void ensureContextWrapper() {
        // Built once, on first need; later calls reuse this wrapper even if the base context has
        // changed since.
        if (this.contextWrapper == null) {
            Object object = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper((Context)object, this);
            this.parentRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the FragmentComponentManager, and later
        // calls skip the lock.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null base context means the fragment is detached, so null is returned unless
        // parentRetained is set, in which case the wrapper is returned.
        if (super.getContext() == null && !this.parentRetained) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the superclass default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater2 = super.onGetLayoutInflater(bundle);
        // Cloning onto a wrapper context makes views inflated by this fragment see the
        // Hilt-wrapped context instead of the activity's.
        return layoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater2, this));
    }
}
