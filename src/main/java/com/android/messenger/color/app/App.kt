/*
 * Sets up the application process at startup. onCreate first calls injectComponents, which reads
 * the Hilt singleton component once, maps worker class names to their providers for WorkManager
 * and takes the navigation router, then runs the base onCreate. onCreate then records the start
 * time, publishes the instance, styles the native ad configs and named placements, loads fallback
 * billing product ids and starts billing setup on a new thread. Last, it starts Firebase remote
 * config once per router, guarded by the router's isInitialized flag, and applies values through
 * the router. workManagerConfiguration needs workerFactory, so it only works after
 * injectComponents has run.
 */
package com.android.messenger.color.app

import ads.AdManager
import ads.AdSettings
import androidx.work.Configuration
import appservice.AppServiceFactory
import app.billing.AppBillingClient
import app.billing.InitBillingTask
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.features.extensions.initAppExtensions
import com.android.messenger.color.R
import com.google.common.collect.ImmutableMap
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import common.ComponentSupplier
import config.FetchCompleteListener
import config.NavigationRouter
import app.data.NoAdsModel
import app.di.SingletonComponent
import appcontext.AppContextHolder
import java.util.Arrays
import javax.inject.Provider
import app.startup.AdsApplication
import app.worker.MapWorkerFactory
import app.worker.WorkerProvider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

class App : AdsApplication(), Configuration.Provider, GeneratedComponentManagerHolder {
    /**
     * Guards injectComponents so the component is read and the worker map is built only once, even
     * if that method is called again.
     */
    @JvmField
    var injected = false
    @JvmField
    var wasInBackground: Boolean = false
    /** Set when MainActivity's exit moves the task to the background; its onStart then treats the return as a launch. */
    @JvmField
    var backPressedEvent: Boolean = false

    /**
     * Null until injectComponents runs; workManagerConfiguration dereferences it with !!, so
     * reading that property earlier throws.
     */
    @JvmField
    var workerFactory: MapWorkerFactory? = null

    /**
     * Assigned from the component inside injectComponents; onCreate reads it only after that call,
     * and reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var appFirebaseConfig: NavigationRouter

    /**
     * Hilt's manager creates the component on the first generatedComponent call; the holder
     * overrides and injectComponents all go through this one instance.
     */
    @JvmField
    val componentManager = ApplicationComponentManager(ComponentSupplier(this, 4))
    @JvmField
    val resultListeners: ArrayList<Any?> = ArrayList()
    @JvmField
    val pendingTasks: ArrayList<Any?> = ArrayList()
    @JvmField
    val observers: ArrayList<Any?> = ArrayList()
    /**
     * Set in onCreate right after injection; the log before the remote config step reports
     * milliseconds elapsed since this point.
     */
    @JvmField
    var startTimeMillis = 0L

    companion object {
        /**
         * Assigned in onCreate, so any read before the application is created throws.
         */
        lateinit var instance: App
    }

    /**
     * Every call, including repeat calls, ends with super.onCreate, so the base class starts up
     * only after the worker map and router exist.
     */
    fun injectComponents() {
        if (!injected) {
            injected = true
            val component = (componentManager.generatedComponent() as GeneratedComponent) as SingletonComponent

            // Worker providers keyed by the worker class name
            // The map is sized for the six worker providers registered below, and the expected
            // size is checked as non-negative first.
            val map: ImmutableMap.Builder<String, Provider<WorkerProvider>> =
                ImmutableMap.builderWithExpectedSize(6)
            map.put("com.android.messenger.color.app.sync.workers.DetectSpamWorker", component.detectSpamWorkerFactoryProvider as Provider<WorkerProvider>)
            map.put("com.android.messenger.color.app.sync.workers.NotificationAlertBlockSpamWorker", component.notificationAlertBlockSpamWorkerFactoryProvider as Provider<WorkerProvider>)
            map.put(
                "com.android.messenger.color.sync.workers.NotificationReminderWorker",
                component.notificationReminderWorkerFactoryProvider as Provider<WorkerProvider>
            )
            map.put(
                "com.android.messenger.color.sync.workers.NotificationSettingDefaultWorker",
                component.notificationSettingDefaultWorkerFactoryProvider as Provider<WorkerProvider>
            )
            map.put(
                "com.android.messenger.color.sync.workers.NotificationThemeAlertWorker",
                component.notificationThemeAlertWorkerFactoryProvider as Provider<WorkerProvider>
            )
            map.put(
                "com.android.messenger.color.sync.workers.SyncRemoteDataWorker",
                component.syncRemoteDataWorkerFactoryProvider as Provider<WorkerProvider>
            )

            // buildOrThrow rejects duplicate keys, so registering the same worker class name twice
            // fails here at startup.
            val workerFactories: Map<String, Provider<WorkerProvider>> = map.buildOrThrow()
            this.workerFactory = MapWorkerFactory(workerFactories)

            appFirebaseConfig = component.routerProvider.get() as NavigationRouter
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun componentManager(): GeneratedComponentManager<*> {
        return componentManager
    }

    /**
     * WorkManager builds the app's workers through the factory that onCreate sets up in
     * injectComponents; WorkManager asks for this configuration only after onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory!!).build()

    override fun moveToBackground() {
        super.moveToBackground()
        // After the base class handles the move to background, the protection lock flag is set
        // again so it is active on return.
        getBaseConfig(this).isAppProtectionLockActive = true
    }

    override fun onCreate() {
        injectComponents()
        startTimeMillis = System.currentTimeMillis()
        instance = this
        AppContextHolder.init(this)
        wasInBackground = false
        // The lock flag is also set on every process start, just as on backgrounding.
        getBaseConfig(this).isAppProtectionLockActive = true

        // The primary and secondary native configs get the same style colors and the same icon.
        AdManager.getInstance().getPrimaryNativeConfig().setStyle(
            NoAdsModel(),
            getColor(R.color.black),
            getColor(R.color.colorPrimary),
            getColor(R.color.white),
            getColor(R.color.white)
        )
        AdManager.getInstance().getPrimaryNativeConfig().setIcon(R.drawable.ic_ai_writer)

        AdManager.getInstance().getSecondaryNativeConfig().setStyle(
            NoAdsModel(),
            getColor(R.color.black),
            getColor(R.color.colorPrimary),
            getColor(R.color.white),
            getColor(R.color.white)
        )
        AdManager.getInstance().getSecondaryNativeConfig().setIcon(R.drawable.ic_ai_writer)

        // Each named placement gets its own screen name, and all three put ad choices on the
        // right.
        AdManager.getInstance().getPlacement("start-language").apply {
            setScreenName("started_language_scr")
            setAdChoicesPosition(AdsChoicePosition.RIGHT)
        }; AdManager.getInstance().getPlacement("start-page").apply {
            setScreenName("started_intro_src_1")
            setAdChoicesPosition(AdsChoicePosition.RIGHT)
        }; AdManager.getInstance().getPlacement("start-page-second").apply {
            setScreenName("started_intro_src_4")
            setAdChoicesPosition(AdsChoicePosition.RIGHT)
        }
        AdSettings.getInstance().items = emptyList()
        AdManager.getInstance().getRouterConfig().layout = R.layout.activity_router

        val billingClient = AppBillingClient.getInstance()
        // With no product ids supplied, the ids come from resources
        val list = ArrayList<String>()
        if (list.isEmpty()) {
            billingClient.fallbackPurchases = ArrayList(Arrays.asList(
                *getResources().getStringArray(R.array.pro_life_time_id)
            )
            )
        } else {
            billingClient.fallbackPurchases = list
        }

        billingClient.lifetimeProductId = "pro_life_time_id"
        // Billing setup runs on its own thread, so onCreate continues without waiting for it.
        Thread(
            InitBillingTask(
                billingClient,
                this
            )
        ).start()

        AdManager.getInstance().serviceFactory = AppServiceFactory(this)

        initAppExtensions(this)

        val firebaseConfig = appFirebaseConfig
        AppLog.d("AlexQ ===> start initConfig: " + (System.currentTimeMillis() - instance.startTimeMillis))
        // getAndSet makes initialization happen once per router. The first caller sees false and
        // sets up Firebase. Later callers see true and reapply config only if a fetch has already
        // completed.
        if (firebaseConfig.isInitialized.getAndSet(true)) {
            if (firebaseConfig.isFetchCompleted) {
                firebaseConfig.applyRemoteConfig(this)
            }
        } else {
            // Cleared before the fetch starts; the reapply branch above checks this flag before
            // applying.
            firebaseConfig.isFetchCompleted = false
            try {
                val options = FirebaseOptions.Builder()
                    .setProjectId(getString(R.string.project_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setApplicationId(getString(R.string.google_app_id))
                    .setStorageBucket(getString(R.string.google_storage_bucket))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .build()
                // Tries the default initialization from resources first. If that returns null, it
                // builds the app from the explicit options above.
                var app = FirebaseApp.initializeApp(this)
                if (app == null) {
                    app = FirebaseApp.initializeApp(this, options)
                }
                val remoteConfig = FirebaseRemoteConfig.getInstance(app!!)
                val settings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .setFetchTimeoutInSeconds(10L)
                    .build()
                remoteConfig.setConfigSettingsAsync(settings)
                // The XML defaults are in effect until a fetch activates server values.
                remoteConfig.setDefaultsAsync(R.xml.app_default_map)
                // The listener receives the router and this application, and handles the result
                // when fetchAndActivate completes.
                remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener(0, firebaseConfig, this))
                // On runs after the first, current values are applied at once without waiting for
                // the fetch; when appRunCount is 0 this step is skipped.
                if (getBaseConfig(this).appRunCount > 0) {
                    firebaseConfig.applyRemoteConfig(this)
                }
            } catch (e: Exception) {
                // Any exception during setup still applies whatever config the router holds, and
                // then reports the failure through onInitFailed.
                AppLog.d("init firebase error: ", e)
                firebaseConfig.applyRemoteConfig(this)
                firebaseConfig.onInitFailed(this)
            }
        }
    }
}
