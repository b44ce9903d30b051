/*
 * Implements the application-wide root of the dependency graph: it holds the ad,
 * application-context and database modules and one lazily created provider per shared dependency.
 * Every provider wraps a DependencyProvider that receives this component and a numeric id, so
 * dependencies are built on first get() and can reach one another through this component's fields.
 * Activity-retained components are created from here and keep a reference back. View model and
 * worker code read providers such as themeAppModelProvider straight from it, and a static helper
 * builds a network monitor from the application context.
 */
package app.di;

import android.content.Context;
import java.util.Collections;
import java.util.Set;

import com.android.messenger.color.core.ads.di.AdModule;
import com.android.messenger.color.core.database.di.DatabaseModule;
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

public final class SingletonComponent implements GeneratedSingletonComponent, FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  public final AdModule adModule;

  public final ApplicationContextModule contextHolder;

  public final DatabaseModule databaseModule;

  /**
   * Set by its field initializer before the constructor body runs, so it is already non-null when
   * passed to each DependencyProvider below.
   */
  public final SingletonComponent component = this;

  public final Provider messagesDatabaseProvider;

  public final Provider spamDaoBundleProvider;

  public final Provider smsApiServiceProvider;

  public final Provider detectSpamWorkerFactoryProvider;

  public final Provider notificationAlertBlockSpamWorkerFactoryProvider;

  public final Provider notificationReminderWorkerFactoryProvider;

  public final Provider notificationSettingDefaultWorkerFactoryProvider;

  public final Provider notificationThemeAlertWorkerFactoryProvider;

  public final Provider apiServiceProvider;

  public final Provider downloadServiceProvider;

  public final Provider themeRepositoryProvider;

  public final Provider wallpaperRepositoryProvider;

  public final Provider categoryRepositoryProvider;

  public final Provider bubbleRepositoryProvider;

  public final Provider stickerItemRepositoryProvider;

  public final Provider stickerRepositoryProvider;

  public final Provider fontRepositoryProvider;

  public final Provider syncRemoteDataWorkerFactoryProvider;

  public final Provider routerProvider;

  public final Provider themeAppModelProvider;

  public final Provider fontAppModelProvider;

  public final Provider nativeAdServiceProvider;

  public SingletonComponent(AdModule adModuleParam, ApplicationContextModule contextHolderParam,
      DatabaseModule databaseModuleParam) {
    // Modules are stored before the providers are made; the caching wrappers call the inner
    // provider only on first get(), so no dependency is built during construction.
    this.databaseModule = databaseModuleParam;
    this.contextHolder = contextHolderParam;
    this.adModule = adModuleParam;
    // Each id from 0 to 21 is passed exactly once, and the ids do not follow field order, so a new
    // binding needs an unused id that DependencyProvider also handles. DoubleCheck locks on first
    // use, so only one instance is ever built and returned per component.
    this.messagesDatabaseProvider = DoubleCheck.provider(new DependencyProvider(component,2));
    this.spamDaoBundleProvider = DoubleCheck.provider(new DependencyProvider(component,1));
    this.smsApiServiceProvider = DoubleCheck.provider(new DependencyProvider(component,3));
    // Worker factory providers use SingleCheck, which caches the first result without locking: two
    // threads racing on the first get() may each build a factory, but later calls see the cached
    // one.
    this.detectSpamWorkerFactoryProvider = SingleCheck.provider(new DependencyProvider(component,0));
    this.notificationAlertBlockSpamWorkerFactoryProvider = SingleCheck.provider(new DependencyProvider(component,4));
    this.notificationReminderWorkerFactoryProvider = SingleCheck.provider(new DependencyProvider(component,5));
    this.notificationSettingDefaultWorkerFactoryProvider = SingleCheck.provider(new DependencyProvider(component,6));
    this.notificationThemeAlertWorkerFactoryProvider = SingleCheck.provider(new DependencyProvider(component,7));
    this.apiServiceProvider = DoubleCheck.provider(new DependencyProvider(component,9));
    this.downloadServiceProvider = DoubleCheck.provider(new DependencyProvider(component,11));
    this.themeRepositoryProvider = DoubleCheck.provider(new DependencyProvider(component,10));
    this.wallpaperRepositoryProvider = DoubleCheck.provider(new DependencyProvider(component,12));
    this.categoryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(component,13));
    this.bubbleRepositoryProvider = DoubleCheck.provider(new DependencyProvider(component,14));
    this.stickerItemRepositoryProvider = DoubleCheck.provider(new DependencyProvider(component,15));
    this.stickerRepositoryProvider = DoubleCheck.provider(new DependencyProvider(component,16));
    this.fontRepositoryProvider = DoubleCheck.provider(new DependencyProvider(component,17));
    this.syncRemoteDataWorkerFactoryProvider = SingleCheck.provider(new DependencyProvider(component,8));
    this.routerProvider = DoubleCheck.provider(new DependencyProvider(component,18));
    this.themeAppModelProvider = DoubleCheck.provider(new DependencyProvider(component,19));
    this.fontAppModelProvider = DoubleCheck.provider(new DependencyProvider(component,20));
    this.nativeAdServiceProvider = DoubleCheck.provider(new DependencyProvider(component,21));
  }

  /**
   * Reads the context from contextHolder each time, so every call builds a new
   * ConnectivityManagerNetworkMonitor.
   */
  public static ConnectivityManagerNetworkMonitor connectivityManagerNetworkMonitor(SingletonComponent singletonComponent) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
    // Throws a NullPointerException if the context module yields null, rather than building a
    // monitor around a null context.
    Preconditions.checkNotNullFromProvides(context);
    return new ConnectivityManagerNetworkMonitor(context);
  }

  /**
   * No binding disables the fragment getContext() fix, so the set is empty.
   */
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each build() creates a new ActivityRetainedComponent, with its own retained lifecycle
    // provider, that shares this singleton component.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponent build() {
        return new ActivityRetainedComponent(component);
      }
    };
  }
}
