package com.android.messenger.color.features.custom_theme.color_text;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import settings.LanguageSettings;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import helpers.ContextHelper;

import components.ComponentProvider;

import colortext.ColorComponent;

/**
 * Base class for ColorTextFragment. It builds the component lazily and hands out a context wrapped
 * around this fragment. The subclass must be ColorTextFragment, or the cast in onAttach throws
 * ClassCastException.
 */
public abstract class Hilt_ColorTextFragment extends BottomSheetDialogFragment implements ComponentProvider {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // In AndroidX, super.onAttach(Context) also calls the Activity overload, so both run for
        // one attach. This flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ColorComponent colorComponent = (ColorComponent) generatedComponent();
            ColorTextFragment colorTextFragment = (ColorTextFragment) this;
            // Fails fast if no component was generated.
            colorComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The wrapper from the first attach is kept. Attaching again to a different activity would
        // leave it pointing at a stale base context, so that case is rejected.
        LanguageSettings.require(fragmentContextWrapper == null || ComponentManager.baseContextOf(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ColorComponent colorComponent = (ColorComponent) generatedComponent();
            ColorTextFragment colorTextFragment = (ColorTextFragment) this;
            // Fails fast if no component was generated.
            colorComponent.getClass();
        }
    }

    public FragmentContextWrapper contextWrapper;
    public boolean parentRetained;

    public final void ensureContextWrapper() {
        // Built once and then reused. parentRetained is captured from the raw context at the same
        // moment.
        if (this.contextWrapper == null) {
            Object object = super.getContext();
            this.contextWrapper = new FragmentContextWrapper((Context)object, this);
            this.parentRetained = ContextHelper.isRetainedParent(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the ComponentManager, and later
        // calls skip the lock.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The raw context is null after detach. Return null then, unless the parent was retained,
        // in which case the existing wrapper is still returned.
        if (super.getContext() == null && !this.parentRetained) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater2 = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapped around this fragment.
        return layoutInflater2.cloneInContext((Context)new FragmentContextWrapper(layoutInflater2, this));
    }
}
