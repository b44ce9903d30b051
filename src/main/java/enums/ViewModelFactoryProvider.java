package enums;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponent;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

/**
 * Two roles chosen by kind. Kind 15 pairs the injectable view model keys with the builder that
 * makes their component (what HiltViewModelFactory takes). Kind 16 is that builder: it makes one
 * ViewModelComponent per view model from the singleton and retained components.
 */
public final class ViewModelFactoryProvider implements ViewModelComponentBuilder {
  public final int kind;

  /**
   * Kind 15: the Set of view model class names. Kind 16: the SingletonComponent.
   */
  public final Object keys;

  /**
   * Kind 15: the ViewModelFactoryProvider of kind 16. Kind 16: the ActivityRetainedComponent.
   */
  public final Object builder;

  private SavedStateHandle savedStateHandle;

  private ViewModelLifecycle viewModelLifecycle;

  public ViewModelFactoryProvider(int kind, Object keys, Object builder) {
    this.kind = kind;
    this.keys = keys;
    this.builder = builder;
  }

  @SuppressWarnings("unchecked")
  public final Set<String> getKeys() {
    return (Set<String>) keys;
  }

  public final ViewModelFactoryProvider getBuilder() {
    return (ViewModelFactoryProvider) builder;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    Preconditions.checkNotNull(savedStateHandle, "savedStateHandle must be set");
    Preconditions.checkNotNull(viewModelLifecycle, "viewModelLifecycle must be set");
    return new ViewModelComponent((SingletonComponent) keys, (ActivityRetainedComponent) builder,
        savedStateHandle);
  }
}
