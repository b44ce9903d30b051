/*
 * Wires dependency injection into a bottom-sheet dialog fragment that is also its own component
 * source. On the first attach it builds one context wrapper and asks generatedComponent for the
 * component. generatedComponent lazily creates a single FragmentComponentManager under a lock.
 * getContext returns the wrapper, the default ViewModel factory is passed through
 * DefaultViewModelFactories with this fragment, and each inflater is cloned onto a fresh wrapper.
 */
package com.android.messenger.color.features.theme.preview_download;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ThemeUnlockBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean injected;
    /**
     * Lock object used only by generatedComponent when it creates componentHolder.
     */
    public final Object componentLock = new Object();
    /**
     * Declared volatile so that the unlocked first read in generatedComponent sees a fully built
     * manager once another thread has stored it.
     */
    public volatile FragmentComponentManager componentHolder;

    public boolean hostHasContext;

    public Hilt_ThemeUnlockBottomSheetFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        // On the first attach through either overload, this block creates the component through
        // generatedComponent; the flag skips the block on every later attach.
        if (!injected) {
            injected = true;
            // only the component and fragment types are checked; nothing is injected
            BaseAppFragmentComponent injector = (BaseAppFragmentComponent) this.generatedComponent();
            ThemeUnlockBottomSheetFragment fragment = (ThemeUnlockBottomSheetFragment) this;
        }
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
        if (!injected) {
            injected = true;
            // only the component and fragment types are checked; nothing is injected
            BaseAppFragmentComponent injector = (BaseAppFragmentComponent) this.generatedComponent();
            ThemeUnlockBottomSheetFragment fragment = (ThemeUnlockBottomSheetFragment) this;
        }
    }

    public final void initializeComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only together with the wrapper, so a true flag means componentManager is
            // non-null.
            hostHasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock ensures one FragmentComponentManager per instance, and the
        // outer check skips locking once the holder exists.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Because hostHasContext is true only once a wrapper exists, this returns null only before
        // initialization or when the flag is false and the superclass context is gone.
        if (super.getContext() == null && !hostHasContext) {
            return null;
        }
        initializeComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory goes in as the delegate, which DefaultViewModelFactories wraps
        // together with this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper instead of reusing componentManager.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
