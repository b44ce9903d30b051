/*
 * Implements Hilt's activity-retained component, which sits between the singleton component and
 * each RoutingActivityComponent. It keeps a reference to the singleton component, caches one
 * retained lifecycle object, and hands out builders that create an activity component from both
 * parents. Every activity component built here shares this same retained component and singleton
 * component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent {
  public final SingletonComponent singletonComponent;

  /**
   * Alias of this, read by the anonymous builder below so every activity component it builds
   * points back to this retained component.
   */
  public final ActivityRetainedComponent component = this;

  public final Provider factoryProvider;

  public ActivityRetainedComponent(SingletonComponent singletonComponentParam) {
    this.singletonComponent = singletonComponentParam;
    // The raw provider makes a fresh RetainedLifecycleImpl per get(), so any caching per retained
    // component depends on DoubleCheck.provider.
    factoryProvider = DoubleCheck.provider(new GeneratedProviderImpl());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast holds because GeneratedProviderImpl only ever yields RetainedLifecycleImpl objects.
    return (ActivityRetainedLifecycle) factoryProvider.get();
  }

  /**
   * Builds the activity-level component for one activity on top of this retained component.
   */
  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activityParam) {
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
      }

      @Override
      public RoutingActivityComponent build() {
        // Throws a NullPointerException with this message when activity() was not called first;
        // the activity itself is only checked, and the new component receives just the two parent
        // components.
        Preconditions.checkNotNull(activity, "activity must be set");
        return new RoutingActivityComponent(singletonComponent, component);
      }
    };
  }

}
