package com.android.messenger.color.features.custom_theme.background;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.diff.BackgroundHomeComponent;

import com.bumptech.glide.c_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import components.GeneratedComponentOwner;

import helpers.ContextHelper;

import util.LanguageSettings;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

/**
 * Bottom sheet base for BackgroundHomeFragment. Both onAttach overloads cast this to that class,
 * so any other subclass fails with ClassCastException.
 */
public abstract class Hilt_BackgroundHomeFragment
    extends BottomSheetDialogFragment implements GeneratedComponentOwner {
  // Manages the generated component
  public volatile ComponentManager componentManager;

  // Wrapped host context returned from getContext()
  public FragmentContextWrapper componentContext;

  public boolean needsContextFix;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads share this flag, so only the first to run does the component lookup.
    if (!injected) {
      injected = true;
      BackgroundHomeComponent androidComponent = (BackgroundHomeComponent) generatedComponent();
      BackgroundHomeFragment fragment = (BackgroundHomeFragment) this;

      androidComponent.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = componentContext;
    // A repeat attach must name the same activity the wrapper was first built on. A retained
    // fragment reattached elsewhere fails here.
    LanguageSettings.checkState(
        contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      BackgroundHomeComponent androidComponent = (BackgroundHomeComponent) generatedComponent();
      BackgroundHomeFragment fragment = (BackgroundHomeFragment) this;

      androidComponent.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when detached and the first host context was not a Hilt wrapper. Otherwise
    // the first wrapper is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c_2.m(
            this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      needsContextFix = ContextHelper.isHiltWrapper(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and componentLock give one ComponentManager even if threads race on the
    // first call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
