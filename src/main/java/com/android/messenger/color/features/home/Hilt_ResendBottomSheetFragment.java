package com.android.messenger.color.features.home;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.c_2;

import app.home.navigation.ResendBottomSheetComponent;

import i0.f_2;

import ug.i_2;
import ug.j;

/**
 * Unlike the view-binding bases, this class owns its componentManager and implements
 * generatedComponent itself, guarded by componentManagerLock.
 */
public abstract class Hilt_ResendBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements wg.b_2 {
    public boolean disableGetContextFix;
    public boolean injected = false;
    public j componentContext;
    public volatile i_2 componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection is written out in both onAttach overloads; the shared injected flag keeps it
        // to one run per instance.
        if (!injected) {
            injected = true;
            ResendBottomSheetComponent component =  (ResendBottomSheetComponent) generatedComponent();
            ResendBottomSheetFragment fragment = (ResendBottomSheetFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or when i_2.b of the cached context equals this activity;
        // the message forbids reattaching elsewhere.
        f_2.h(componentContext == null || i_2.b(componentContext) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ResendBottomSheetComponent component =  (ResendBottomSheetComponent) generatedComponent();
            ResendBottomSheetFragment fragment = (ResendBottomSheetFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to c_2.m along with this fragment, and that result is
        // returned.
        return c_2.m(this, (super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null when detached unless disableGetContextFix was set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new j(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new j(super.getContext(), this);
            disableGetContextFix = vb.a_2.f0(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so a thread that sees it non-null sees a fully built
        // object; the second check under the lock ensures only one i_2 is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new i_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
