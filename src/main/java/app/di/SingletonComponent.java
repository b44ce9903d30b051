package app.di;

import android.content.Context;

import com.android.messenger.color.core.ads.di.AdModule;
import com.android.messenger.color.core.database.di.DatabaseModule;
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor;
import checks.NullChecks;
import componentmanagers.ActivityRetainedProvider;
import components.ManagedComponent;
import entrypoints.SingletonEntryPoint;
import inject.Provider2;
import network.NetworkModule;
import appservice.AppServiceFactory;
import providers.ReusableProvider;
import providers.ScopedProvider;

/**
 * This is the application-wide root component. Each provider wraps a FailedVerifier built with
 * this component and an int id. Ids 0 to 21 each appear exactly once.
 */
public final class SingletonComponent implements GeneratedSingletonComponent, SingletonEntryPoint, ActivityRetainedProvider, ManagedComponent {
  public final AdModule adModule;

  public final AppServiceFactory appServiceFactory;

  public final DatabaseModule databaseModule;

  public final NetworkModule networkModule;

  /**
   * Field initializers run before the constructor body, so component already equals this when it
   * is handed to the FailedVerifier instances below.
   */
  public final SingletonComponent component = this;

  public final Provider2 databaseProvider;

  public final Provider2 spamDaoBundleProvider;

  public final Provider2 smsApiServiceProvider;

  public final Provider2 detectSpamWorkerFactoryProvider;

  public final Provider2 notificationAlertBlockSpamWorkerFactoryProvider;

  public final Provider2 notificationReminderWorkerFactoryProvider;

  public final Provider2 notificationSettingDefaultWorkerFactoryProvider;

  public final Provider2 notificationThemeAlertWorkerFactoryProvider;

  public final Provider2 apiServiceProvider;

  public final Provider2 localDataSourceProvider;

  public final Provider2 themeRepositoryProvider;

  public final Provider2 stickerRepositoryProvider;

  public final Provider2 fontRepositoryProvider;

  public final Provider2 backgroundRepositoryProvider;

  public final Provider2 bubbleChatRepositoryProvider;

  public final Provider2 colorTextRepositoryProvider;

  public final Provider2 categoryRepositoryProvider;

  public final Provider2 syncRemoteDataWorkerFactoryProvider;

  public final Provider2 preferencesProvider;

  public final Provider2 themeAppModelProvider;

  public final Provider2 fontAppModelProvider;

  public final Provider2 networkMonitorProvider;

  public SingletonComponent(AdModule adModuleParam, AppServiceFactory appServiceFactoryParam,
      DatabaseModule databaseModuleParam, NetworkModule networkModuleParam) {
    this.databaseModule = databaseModuleParam;
    this.appServiceFactory = appServiceFactoryParam;
    this.networkModule = networkModuleParam;
    this.adModule = adModuleParam;
    // Database, DAO bundle, services, repositories, preferences, app models and the network
    // monitor are wrapped with ScopedProvider.
    this.databaseProvider = ScopedProvider.wrap(new FailedVerifier(component,2));
    this.spamDaoBundleProvider = ScopedProvider.wrap(new FailedVerifier(component,1));
    this.smsApiServiceProvider = ScopedProvider.wrap(new FailedVerifier(component,3));
    // The worker factory providers, ids 0 and 4 to 8, are wrapped with ReusableProvider instead of
    // ScopedProvider.
    this.detectSpamWorkerFactoryProvider = ReusableProvider.wrap(new FailedVerifier(component,0));
    this.notificationAlertBlockSpamWorkerFactoryProvider = ReusableProvider.wrap(new FailedVerifier(component,4));
    this.notificationReminderWorkerFactoryProvider = ReusableProvider.wrap(new FailedVerifier(component,5));
    this.notificationSettingDefaultWorkerFactoryProvider = ReusableProvider.wrap(new FailedVerifier(component,6));
    this.notificationThemeAlertWorkerFactoryProvider = ReusableProvider.wrap(new FailedVerifier(component,7));
    this.apiServiceProvider = ScopedProvider.wrap(new FailedVerifier(component,9));
    // Ids do not follow field order. Here 11 precedes 10, and id 8 is assigned after 17. Match a
    // provider by its id, not its position.
    this.localDataSourceProvider = ScopedProvider.wrap(new FailedVerifier(component,11));
    this.themeRepositoryProvider = ScopedProvider.wrap(new FailedVerifier(component,10));
    this.stickerRepositoryProvider = ScopedProvider.wrap(new FailedVerifier(component,12));
    this.fontRepositoryProvider = ScopedProvider.wrap(new FailedVerifier(component,13));
    this.backgroundRepositoryProvider = ScopedProvider.wrap(new FailedVerifier(component,14));
    this.bubbleChatRepositoryProvider = ScopedProvider.wrap(new FailedVerifier(component,15));
    this.colorTextRepositoryProvider = ScopedProvider.wrap(new FailedVerifier(component,16));
    this.categoryRepositoryProvider = ScopedProvider.wrap(new FailedVerifier(component,17));
    this.syncRemoteDataWorkerFactoryProvider = ReusableProvider.wrap(new FailedVerifier(component,8));
    this.preferencesProvider = ScopedProvider.wrap(new FailedVerifier(component,18));
    this.themeAppModelProvider = ScopedProvider.wrap(new FailedVerifier(component,19));
    this.fontAppModelProvider = ScopedProvider.wrap(new FailedVerifier(component,20));
    this.networkMonitorProvider = ScopedProvider.wrap(new FailedVerifier(component,21));
  }

  /**
   * Reads the context from appServiceFactory each time, so every call builds a new
   * ConnectivityManagerNetworkMonitor.
   */
  public static ConnectivityManagerNetworkMonitor createNetworkMonitor(SingletonComponent singletonComponent) {
    Context context = singletonComponent.appServiceFactory.context;
    NullChecks.checkNotNull(context);
    return new ConnectivityManagerNetworkMonitor(context);
  }
}
