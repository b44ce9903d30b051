package app.di;

import com.android.messenger.color.core.ui.base.BaseAppFragment;
import com.android.messenger.color.core.ui.base.BaseAppFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A single class serves as the component of every fragment. Each Hilt_ fragment base casts its
 * generated component to this class.
 */
public final class BaseAppFragmentComponent implements BaseAppFragment_GeneratedInjector,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
  public final SingletonComponent singletonComponent;

  /**
   * The parent must be a RoutingActivityComponent rather than any activity component, so fragments
   * built this way reach activity bindings only through it.
   */
  public final RoutingActivityComponent activityComponent;

  public BaseAppFragmentComponent(SingletonComponent singletonComponentParam,
      RoutingActivityComponent activityComponentParam) {
    this.singletonComponent = singletonComponentParam;
    this.activityComponent = activityComponentParam;
  }

  /**
   * Fragments share the view model keys and builder of their activity.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public final void injectBaseAppFragment(BaseAppFragment fragment) {
  }
}
