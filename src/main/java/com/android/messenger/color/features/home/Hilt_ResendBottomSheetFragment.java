/*
 * Abstract base for ResendBottomSheetFragment, a material bottom-sheet dialog, that holds its own
 * injection component rather than taking one from a superclass. generatedComponent lazily creates
 * a single FragmentComponentManager and asks it for the component. Both onAttach overloads wrap
 * the host context once and then look the component up, at most once, under the injected guard.
 * getContext, onGetLayoutInflater and the default ViewModel factory all go through this wrapper or
 * component, so views and view models reach the same component the fragment itself uses.
 */
package com.android.messenger.color.features.home;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

public abstract class Hilt_ResendBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    public boolean injected = false;
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only while creating componentManager.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection is written inline here; the first generatedComponent call also builds the
        // component manager.
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component =  (BaseAppFragmentComponent) generatedComponent();
            ResendBottomSheetFragment fragment = (ResendBottomSheetFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; a later attach must come from the
        // same activity, or checkState throws before wrapping or injection.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            BaseAppFragmentComponent component =  (BaseAppFragmentComponent) generatedComponent();
            ResendBottomSheetFragment fragment = (ResendBottomSheetFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with one tied to this fragment's component, so view models
        // made through the default factory can receive injected values.
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final android.content.Context getContext() {
        // Reports null after detach, as a plain Fragment does, unless the flag read on first
        // initialization turns that off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone hands inflated views the component wrapper as their context, including views
        // in this bottom sheet.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Runs its body once; the wrapper and flag both come from the host context present at that
        // first call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so a thread that sees it non-null sees a fully built
        // object; the second check under the lock ensures only one FragmentComponentManager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
