package com.android.messenger.color.features.setting.rate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.rating.RatingBottomSheetComponent;

import com.bumptech.glide.c_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import components.ComponentProvider;

import helpers.ContextHelper;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import util.LanguageSettings;

/**
 * Injection is written out in both onAttach overloads instead of a shared method. The common
 * injected flag keeps it to one run.
 */
public abstract class Hilt_RatingBottomSheet extends BottomSheetDialogFragment
        implements ComponentProvider {
    public FragmentContextWrapper componentManager;

    public boolean hasContext;

    /**
     * This is volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    public volatile ComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag is set before the lookup, so the other overload in the same attach does not
        // repeat it.
        if (!injected) {
            injected = true;
            RatingBottomSheetComponent component =
                    (RatingBottomSheetComponent) generatedComponent();
            RatingBottomSheet ratingBottomSheet = (RatingBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // This compares against a wrapper left from an earlier attach. It is null on the first
        // attach, so the check passes.
        LanguageSettings.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            RatingBottomSheetComponent component =
                    (RatingBottomSheetComponent) generatedComponent();
            RatingBottomSheet ratingBottomSheet = (RatingBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // After hasContext is set, the wrapper is returned even once the fragment's own context is
        // gone.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new FragmentContextWrapper(super.getContext(), this);
            hasContext = ContextHelper.isGetContextFixEnabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory
                defaultViewModelProviderFactory =
                super.getDefaultViewModelProviderFactory();
        // The default factory is handed to c_2.m, and the result is returned in its place.
        return c_2.m(this,
                defaultViewModelProviderFactory);
    }
}
