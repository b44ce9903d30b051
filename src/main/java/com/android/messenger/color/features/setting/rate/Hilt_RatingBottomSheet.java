/*
 * Hilt base for RatingBottomSheet, a bottom-sheet dialog fragment that manages its own component
 * instead of inheriting one. generatedComponent lazily builds a FragmentComponentManager, and both
 * onAttach overloads run the injection step inline. That step is guarded by injected so it runs
 * only once. As in the other bases, getContext returns a lazily built Hilt context wrapper,
 * inflaters are cloned around a new wrapper, and the default ViewModel factory is combined with
 * Hilt's.
 */
package com.android.messenger.color.features.setting.rate;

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

public abstract class Hilt_RatingBottomSheet extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public boolean hasContext;

    /**
     * volatile, so a thread that sees a non-null value also sees the fully constructed manager
     * without taking componentLock.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The same guarded block appears in both onAttach overloads. Whichever runs first sets
        // injected, and the other then skips the block.
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component =
                    (BaseAppFragmentComponent) generatedComponent();
            RatingBottomSheet ratingBottomSheet = (RatingBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // Throws IllegalStateException if an earlier wrapper points to a different activity than
        // the one being attached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component =
                    (BaseAppFragmentComponent) generatedComponent();
            RatingBottomSheet ratingBottomSheet = (RatingBottomSheet) this;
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

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Re-checked under the lock, so two threads that both saw null create only one
                // manager.
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        // Each call forwards to the manager, so this method itself keeps no copy of the component
        // object.
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory
                defaultViewModelProviderFactory =
                super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this,
                defaultViewModelProviderFactory);
    }
}
