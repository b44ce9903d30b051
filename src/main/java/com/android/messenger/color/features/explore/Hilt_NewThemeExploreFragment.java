package com.android.messenger.color.features.explore;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

import app.ui.lists.NewThemeExploreComponent;

import i0.f_2;

import ug.i_2;
import ug.j;

/**
 * Base for NewThemeExploreFragment only, since inject() casts this to that type and a different
 * subclass would fail the cast.
 */
public abstract class Hilt_NewThemeExploreFragment<T extends z2.a_2> extends BaseViewBindingFragment<T> {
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
        // Passes on the first attach, or when i_2.b of the stored context is this same activity;
        // the message rules out reattaching to another activity.
        f_2.h(componentContext == null || i_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // With no host context this returns null unless disableGetContextFix is set; otherwise it
        // returns the cached componentContext.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Created only while null, so later attaches keep the first instance.
            componentContext = new j(super.getContext(), this);
            disableGetContextFix = vb.a_2.f0(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The injected flag limits this body to one run per instance.
        if (!injected) {
            injected = true;
            NewThemeExploreComponent component =  (NewThemeExploreComponent) generatedComponent();
            NewThemeExploreFragment fragment = (NewThemeExploreFragment) this;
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
