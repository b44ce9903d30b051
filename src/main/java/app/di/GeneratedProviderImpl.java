package app.di;

import inject.Provider2;

/**
 * Returns a new ViewModelImpl on every get(). Any sharing comes from whatever wraps it.
 */
public final class GeneratedProviderImpl implements Provider2 {
  @Override
  public final Object get() {
    return new app.viewmodel.ViewModelImpl();
  }
}
