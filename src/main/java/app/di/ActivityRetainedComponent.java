package app.di;

import componentmanagers.ActivityRetainedLifecycle;
import componentmanagers.RetainedViewModelLifecycle;
import components.ManagedComponent;
import inject.Provider2;
import providers.ScopedProvider;

public final class ActivityRetainedComponent implements ActivityRetainedLifecycle, RetainedViewModelLifecycle, ManagedComponent {
  public final SingletonComponent singletonComponent;

  public final ActivityRetainedComponent component = this;

  public final Provider2 factoryProvider;

  public ActivityRetainedComponent(SingletonComponent singletonComponentParam) {
    this.singletonComponent = singletonComponentParam;
    // The raw provider makes a fresh ViewModelImpl per get(), so any caching per retained
    // component depends on ScopedProvider.wrap.
    factoryProvider = ScopedProvider.wrap(new GeneratedProviderImpl());
  }

}
