package com.android.messenger.color.features.home;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

import i0.f_2;

import app.home.navigation.HomeComponent;

import ug.i_2;
import ug.j;

import z2.a_2;

/**
 * Base for HomeFragment only, because inject() casts this to that type.
 */
public abstract class Hilt_HomeFragment<T extends a_2> extends BaseViewBindingFragment<T> {
    public boolean disableGetContextFix;
    public boolean injected = false;
    public j componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds when nothing is cached yet, or when i_2.b of the cached context is this activity;
        // the message rejects a different one.
        f_2.h(componentContext == null || i_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // With no host context this returns null unless disableGetContextFix is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds componentContext and sets the flag.
        if (componentContext == null) {
            componentContext = new j(super.getContext(), this);
            disableGetContextFix = vb.a_2.f0(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag keeps injection to one run per instance.
        if (!injected) {
            injected = true;
            HomeComponent component =  (HomeComponent) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            // null check on the component
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new j(inflater, this));
    }
}
