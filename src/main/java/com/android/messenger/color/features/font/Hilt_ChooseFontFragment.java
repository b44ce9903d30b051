package com.android.messenger.color.features.font;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

import app.listeners.ChooseFontComponent;

import i0.f_2;

import ug.i_2;
import ug.j;

/**
 * Base for ChooseFontFragment only, because inject() casts this to that type.
 */
public abstract class Hilt_ChooseFontFragment<T extends z2.a_2> extends BaseViewBindingFragment<T> {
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
        // Holds on the first attach, or when i_2.b of the existing componentContext is this
        // activity; the message forbids attaching to a different one.
        f_2.h(componentContext == null || i_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // When the host context is missing, null is returned unless disableGetContextFix was set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Assigned once; both onAttach overloads and getContext reuse the first value.
            componentContext = new j(super.getContext(), this);
            disableGetContextFix = vb.a_2.f0(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject(), and the flag stops a second run.
        if (!injected) {
            injected = true;
            ChooseFontComponent component =  (ChooseFontComponent) generatedComponent();
            ChooseFontFragment fragment = (ChooseFontFragment) this;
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
