package com.android.messenger.color.features.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.c_2;

import app.home.navigation.ToolTipTourComponent;

import i0.f_2;

import ug.i_2;
import ug.j;

/**
 * Like the bottom sheet base, this class owns its componentManager and implements
 * generatedComponent itself, guarded by componentManagerLock.
 */
public abstract class Hilt_ToolTipTourDialogFragment extends androidx.fragment.app.DialogFragment implements wg.b_2 {
    public boolean disableGetContextFix;
    public boolean injected = false;
    public j componentContext;
    public volatile i_2 componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection appears in both onAttach overloads; the shared injected flag keeps it to one
        // run.
        if (!injected) {
            injected = true;
            ToolTipTourComponent component =  (ToolTipTourComponent) generatedComponent();
            ToolTipTourDialogFragment fragment = (ToolTipTourDialogFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Holds on the first attach, or when i_2.b of the cached context is this activity; the
        // message rejects a different activity.
        f_2.h(componentContext == null || i_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ToolTipTourComponent component =  (ToolTipTourComponent) generatedComponent();
            ToolTipTourDialogFragment fragment = (ToolTipTourDialogFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to c_2.m with this fragment, and that result is
        // returned.
        return c_2.m(this, (super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final android.content.Context getContext() {
        // While detached, null is returned unless disableGetContextFix is true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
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
        // Because componentManager is volatile, a non-null read needs no lock; the second check
        // under the lock stops two threads from each creating an i_2.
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
