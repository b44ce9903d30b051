package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Returns a new RetainedLifecycleImpl on every get(). Any sharing comes from whatever wraps it.
 */
public final class GeneratedProviderImpl implements Provider {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
