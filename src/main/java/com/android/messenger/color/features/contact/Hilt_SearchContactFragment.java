/*
 * Base for a view-binding fragment that wraps its host context for dependency injection and runs a
 * one-time inject step on attach. Both onAttach overloads call initializeComponentContext before
 * inject, so the wrapper exists before the component is fetched. getContext and
 * onGetLayoutInflater then hand out that wrapper rather than the raw host context.
 */
package com.android.messenger.color.features.contact;

import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SearchContactFragment<T extends ViewBinding>
    extends BaseViewBindingFragment<T> {
  public ContextWrapper componentContext;
  public boolean needsContextFix;
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A repeat attach must come from the activity the wrapper was built on; otherwise checkState
    // throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Context getContext() {
    // Returns null when the host context is null and needsContextFix is false; the flag stays
    // false until the first initialization.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Wraps the host context the first time it is needed.
   */
  public final void initializeComponentContext() {
    // Only the first call wraps; the wrapper and flag then persist for the fragment's lifetime, so
    // a later attach neither rewraps nor recomputes the flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment through its generated component, only once.
   */
  @Override
  public final void inject() {
    if (!injected) {
      // Raised before the component is fetched, so whichever onAttach overload runs first does the
      // work and later calls skip it.
      injected = true;
      BaseAppFragmentComponent androidComponent = (BaseAppFragmentComponent) generatedComponent();
      SearchContactFragment fragment = (SearchContactFragment) this;
      androidComponent.getClass();
    }
  }
}
