package com.android.messenger.color.features.font.font_size;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

import fontsize.FontSizeComponent;

import i0.f_2;

import ug.i_2;
import ug.j;

import z2.a_2;

/**
 * Base for FontSizeFragment only, because inject() casts this to that type.
 */
public abstract class Hilt_FontSizeFragment<T extends a_2> extends BaseViewBindingFragment<T> {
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
        // the message rejects a different activity.
        f_2.h(componentContext == null || i_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // With no host context this returns null unless disableGetContextFix is true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Created only while null, so every later call gets the same instance.
            componentContext = new j(super.getContext(), this);
            disableGetContextFix = vb.a_2.f0(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The injected flag keeps repeated attaches from running this twice.
        if (!injected) {
            injected = true;
            FontSizeComponent component =  (FontSizeComponent) generatedComponent();
            FontSizeFragment fragment = (FontSizeFragment) this;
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
