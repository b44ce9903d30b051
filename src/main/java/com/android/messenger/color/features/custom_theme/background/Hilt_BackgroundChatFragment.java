/*
 * Base for a bottom-sheet dialog fragment that wraps its host context for dependency injection,
 * runs a one-time inject step on attach and supplies the view-model factory. Either onAttach
 * overload wraps the context first and then fetches the component through generatedComponent,
 * which builds its FragmentComponentManager lazily under componentLock. getContext and
 * onGetLayoutInflater return that wrapper, and getDefaultViewModelProviderFactory routes
 * view-model creation through the library's fragment factory with the framework default as its
 * delegate.
 */
package com.android.messenger.color.features.custom_theme.background;

import android.content.ContextWrapper;
import app.di.BaseAppFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_BackgroundChatFragment
    extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  // Manages the generated component
  public volatile FragmentComponentManager componentManager;

  // Wrapped host context returned from getContext()
  public ContextWrapper componentContext;

  /**
   * Set once, together with the wrapper; when true, getContext keeps returning the wrapper after
   * the host context has become null.
   */
  public boolean needsContextFix;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // Raised before the component is fetched, so whichever onAttach overload runs first does the
      // work and the other skips it.
      injected = true;
      BaseAppFragmentComponent androidComponent = (BaseAppFragmentComponent) generatedComponent();
      BackgroundChatFragment fragment = (BackgroundChatFragment) this;

      // Throws NullPointerException if generatedComponent returned null.
      androidComponent.getClass();
    }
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
    if (!injected) {
      injected = true;
      BaseAppFragmentComponent androidComponent = (BaseAppFragmentComponent) generatedComponent();
      BackgroundChatFragment fragment = (BackgroundChatFragment) this;

      androidComponent.getClass();
    }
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
    // Each call clones the inflater with a fresh wrapper, so views inflated through it see the
    // fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call wraps; the wrapper and flag then persist for the fragment's lifetime.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and componentLock give one FragmentComponentManager even if threads race on the
    // first call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
