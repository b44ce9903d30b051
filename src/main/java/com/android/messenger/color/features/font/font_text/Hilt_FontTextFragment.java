package com.android.messenger.color.features.font.font_text;

import android.app.Activity;
import android.content.Context;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

import fonttext.FontTextComponent;

import i0.f_2;

import ug.i_2;
import ug.j;

/**
 * Base for FontTextFragment only, because inject() casts this to that type.
 */
public abstract class Hilt_FontTextFragment<T extends z2.a_2> extends BaseViewBindingFragment<T> {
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
        // Holds on a first attach, or when i_2.b of the cached context equals this activity; the
        // message forbids a different activity.
        f_2.h(componentContext == null || i_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null when detached unless disableGetContextFix was set during initialization.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built once; the flag below is read from the same host context.
            componentContext = new j(super.getContext(), this);
            disableGetContextFix = vb.a_2.f0(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // One run per instance, however many onAttach calls arrive.
        if (!injected) {
            injected = true;
            FontTextComponent component =  (FontTextComponent) generatedComponent();
            FontTextFragment fragment = (FontTextFragment) this;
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
