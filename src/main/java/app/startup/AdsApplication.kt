/*
 * Sets up ads, Firebase remote config and tracking once at process start, then keeps the ad
 * lifecycle tracker informed of app and activity events. onCreate reads Firebase settings from
 * string resources and initializes RemoteConfig and EventConfig. It then builds the banner,
 * interstitial, open, resume, native and reward managers, giving each an ad unit id and a key
 * built from adIdPrefix, and stores them on the AdManager singleton. Only after that does it
 * register itself for process and activity lifecycle events. Last, it loads the saved language
 * into locale, which getResources applies to later resource lookups.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.android.messenger.color.app.activities.RoutingActivity
import com.android.messenger.color.app.language.LanguageStartActivity
import com.android.messenger.color.app.choseTheme.StartedChooseThemeActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.hk.draberex.ads.admob.initializer.AdsInitImpl
import com.hk.draberex.ads.admob.native_new.NativeBannerAd
import com.hk.draberex.ads.admob.native_new.NativeFullScreenAd
import com.hk.draberex.ads.admob.nativead.CachedNativeAdManagerImpl
import com.hk.draberex.ads.admob.nativead.NativeAdViewBinder
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import com.hk.draberex.tracking.lib.common.EventConfig

import ads.BannerAdsManagerImpl
import ads.interstitial.InterLoadManagerImpl
import ads.interstitial.InterSplashManager
import app.ads.AppOpenLoader
import app.ads.InterstitialLoader
import app.ads.OpenAdsManager
import app.ads.OpenAdsManager2
import app.ads.ResumeAdsManager
import app.callbacks.NativeAdCallbacks
import app.consent.UmpConsentManager
import ads.AdManager
import ads.RemoteConfig
import settings.LanguageSettings
import app.locale.AppLocaleListener
import app.res2.StringRes

import java.util.Locale

abstract class AdsApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver, AppLocaleListener {

    /**
     * Ad unit ids handed to the managers in onCreate; bannerId, splashOpenId, splashInterId and
     * inAppNativeId are each passed to more than one manager.
     */
    private val splashOpenId = "YOUR_SPLASH_OPEN_AD_UNIT_ID"
    private val collapsBannerId = "YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID"
    private val bannerId = "YOUR_BANNER_AD_UNIT_ID"

    private val splashInterId = "YOUR_SPLASH_INTER_AD_UNIT_ID"
    private val startInterId = "YOUR_START_INTER_AD_UNIT_ID"
    private val normalInterId = "YOUR_IN_APP_INTER_AD_UNIT_ID"
    private val resumeId = "YOUR_RESUME_AD_UNIT_ID"
    private val rewardId = "YOUR_REWARD_AD_UNIT_ID"
    private val startPageNativeId = "YOUR_START_PAGE_NATIVE_AD_UNIT_ID"
    private val startLanguageNativeId = "YOUR_START_LANGUAGE_NATIVE_AD_UNIT_ID"
    private val inAppNativeId = "YOUR_IN_APP_NATIVE_AD_UNIT_ID"
    /**
     * ifEmpty in onCreate uses startPageNativeId for the second start-page native manager whenever
     * this override is empty.
     */
    val startPageNativeAdIdOverride: String = ""

    /**
     * Same fallback as the override above, applied to the full-screen start-page native manager.
     */
    val startPageFullAdIdOverride: String = ""

    val rewardLimit: Int = 3

    /**
     * Remote config cache duration in milliseconds; 3,600,000 ms is one hour, and onCreate
     * replaces a zero or negative value with that same hour.
     */
    val cacheDurationMs: Long = 3_600_000L

    /**
     * Prepended to the key string passed with each ad unit id in onCreate, as in adIdPrefix +
     * "banner_id".
     */
    val adIdPrefix: String = ""

    /**
     * Stays null until the end of onCreate, so the Firebase strings read earlier come from the
     * unmodified configuration.
     */
    override var locale: Locale? = null

    /**
     * Placement and request-tag names shared by the managers configured in onCreate.
     */
    val cachedScreenNames: CachedAdsScreensName = CachedAdsScreensName()

    // Applies the selected app locale to the returned resources.
    final override fun getResources(): Resources {
        val applicationResources = super.getResources()
        locale?.let { newLocale ->
            val configuration = applicationResources.getConfiguration()
            val configLocales = configuration.getLocales()
            // Updates only when the configuration lists at least one locale and the first one
            // differs, so repeated calls with the same locale skip updateConfiguration; e.g.
            // locale fr_FR against a first entry en_US triggers an update, while fr_FR against
            // fr_FR returns the resources untouched.
            if (!configLocales.isEmpty && configLocales.get(0) != newLocale) {
                val metrics = applicationResources.getDisplayMetrics()
                configuration.setLocale(newLocale)
                applicationResources.updateConfiguration(configuration, metrics)
            }
        }
        return applicationResources
    }

    override fun onCreate() {
        super<Application>.onCreate()

        // Assigned before any manager is created, so the recorder already holds the application
        // context while the setup below runs.
        AdsScreenRecorder.appContext = this

        // Init Firebase Data
        try {
            val projectId: String = getString(StringRes.fb_project_id)
            // A project id of "none" takes the same default initialization path as a missing id
            // instead of building explicit options.
            val unUsedFirebase = projectId == "none"

            val currentCacheDuration = cacheDurationMs
            // e.g. a cacheDurationMs of 0 or -5 becomes 3,600,000.
            val finalCacheDuration = if (currentCacheDuration > 0) currentCacheDuration else 3_600_000L

            if (unUsedFirebase || projectId.isEmpty()) {
                // FirebaseApp.initializeApp(context) builds the default app from the bundled
                // Firebase resources and returns null when none are found.
                val firebaseApp = FirebaseApp.initializeApp(this)
                RemoteConfig.getInstance().init(firebaseApp, finalCacheDuration)
            } else {
                // The options from the fb_* strings are used only when the default initialization
                // returns null, so a bundled default configuration takes precedence over these
                // strings.
                val firebaseOptions = FirebaseOptions.Builder()
                    .setProjectId(projectId)
                    .setApiKey(getString(StringRes.fb_api_key))
                    .setApplicationId(getString(StringRes.fb_app_id))
                    .setStorageBucket(getString(StringRes.fb_storage_bucket))
                    .setGcmSenderId(getString(StringRes.fb_gcm_sender_id))
                    .build()

                var firebaseApp = FirebaseApp.initializeApp(this)
                if (firebaseApp == null) {
                    firebaseApp = FirebaseApp.initializeApp(this, firebaseOptions)
                }
                RemoteConfig.getInstance().init(firebaseApp, finalCacheDuration)
            }

            // Reached only when nothing above throws; on an exception, the catch uses the
            // one-argument init instead, and RemoteConfig may be left without init.
            EventConfig.getInstance().init(this, false)


        } catch (e: Exception) {
            // Fallback EventConfig initialization if Firebase init failed
            EventConfig.getInstance().init(this)
        }

        // Init Tracking Data
        EventConfig.getInstance().setDebug(false)

        // Init Admob Data
        val adManager = AdManager.getInstance()
        // Several managers below are also put into adManager.managers under a string key, so that
        // map and the typed fields hold the same instances.
        adManager.initializer = AdsInitImpl()
        adManager.testMode = false
        adManager.consentManager = UmpConsentManager(this)

        adManager.collapsibleBanner = BannerAdsManagerImpl().apply {
            setup(applicationContext, collapsBannerId, adIdPrefix + "collap_banner_id")
        }

        adManager.banner = BannerAdsManagerImpl().apply {
            setup(applicationContext, bannerId, adIdPrefix + "banner_id")
        }

        adManager.splashBanner = BannerAdsManagerImpl().apply {
            setup(this@AdsApplication, bannerId, adIdPrefix + "splash_banner_id")
        }

        // Registered before the inter loaders: their setPlacement passes the placement on to it.
        adManager.nativeFullScreens["default"] = NativeFullScreenAd(this, NativeAdCallbacks()).apply {
            setAdUnitId(this@AdsApplication, inAppNativeId, adIdPrefix + "native_inapp_full_id")
            adManager.managers["native_full_default"] = this
        }

        val normalKey = "default-load-inter"
        val interLoadManager = InterLoadManagerImpl().apply {
            init(applicationContext, normalInterId, adIdPrefix + "in_app_inter_id")
        }
        // The same instance is stored under normalKey in both managers and interLoaders.
        adManager.managers[normalKey] = interLoadManager
        adManager.interLoaders[normalKey] = interLoadManager
        
        val startKey = "default-start-inter"
        // The start interstitial goes into interStartLoaders, not interLoaders, and carries
        // startPageAfter as its placement.
        adManager.interStartLoaders[startKey] = InterLoadManagerImpl(0).apply {
            init(applicationContext, startInterId, adIdPrefix + "start_inter_id")
            setPlacement(cachedScreenNames.startPageAfter)
            adManager.managers[startKey] = this
        }

        val openAdsManager = OpenAdsManager().apply {
            // Fields are reset before setupLoader, so the manager starts with no ad handle and not
            // showing.
            adHandle = null
            showing = false
            setupLoader(applicationContext, splashOpenId, adIdPrefix + "splash_open_id")
            placement = cachedScreenNames.splashScreen
            adManager.managers["OpenAdsManager"] = this
            adManager.openAdsManager = this
        }

        val openOrInterAdsManager = OpenAdsManager2().apply {
            ad = null
            loading = false
            showing = false
            // context is assigned before the two loaders because both are built from this
            // property.
            context = applicationContext
            // Each loader gets a one-element id list; the splash inter and splash open ids also
            // feed InterSplashManager and OpenAdsManager, with the same key suffixes.
            interstitialLoader = InterstitialLoader(context, adIdPrefix + "splash_inter_id", listOf(splashInterId))
            appOpenLoader = AppOpenLoader(context, adIdPrefix + "splash_open_id", listOf(splashOpenId))
            placement = cachedScreenNames.splashScreen
            adManager.managers["OpenOrInterAdsManager"] = this
            adManager.openOrInterManager = this
        }

        val showerKey = "default-show-inter"
        adManager.interShowers[showerKey] = InterSplashManager().apply {
            init(applicationContext, splashInterId, adIdPrefix + "splash_inter_id")
            placement = cachedScreenNames.splashScreen
            adManager.managers[showerKey] = this
        }

        adManager.resumeAdsManager = ResumeAdsManager().apply {
            init(applicationContext, resumeId, adIdPrefix + "resume_id")
            val excluded = setOf(
                RoutingActivity::class.java.name,
                StartedChooseThemeActivity::class.java.name,
                LanguageStartActivity::class.java.name,
            )
            // Clearing first leaves excludedActivities holding exactly these three fully qualified
            // class names, whatever init may have added.
            excludedActivities.clear()
            excludedActivities.addAll(excluded)
            adManager.managers["ResumeAdsManager"] = this
        }

        // Native managers are registered by name through registerNativeManager; that name is
        // separate from the request tag set inside.
        adManager.registerNativeManager("start-page", CachedNativeAdManagerImpl().apply {
            init(applicationContext, startPageNativeId, adIdPrefix + "start_page_native_id")
            expirationMs = -1L
            setRequestTag(cachedScreenNames.startPageNativeScreen)
            adsChoicePosition = AdsChoicePosition.RIGHT
        })

        adManager.registerNativeManager("start-page-second", CachedNativeAdManagerImpl().apply {
            val id = startPageNativeAdIdOverride.ifEmpty { startPageNativeId }
            init(applicationContext, id, adIdPrefix + "start_page_native_id_2")
            expirationMs = -1L
            setRequestTag(cachedScreenNames.startPageNativeScreen2)
            adsChoicePosition = AdsChoicePosition.RIGHT
        })

        // Unlike its neighbours, this manager sets no adsChoicePosition and uses a literal request
        // tag rather than a CachedAdsScreensName value.
        adManager.registerNativeManager("start-page-full", CachedNativeAdManagerImpl().apply {
            val id = startPageFullAdIdOverride.ifEmpty { startPageNativeId }
            init(applicationContext, id, adIdPrefix + "start_page_native_id_fullscreen")
            expirationMs = -1L
            setRequestTag("start_page_full")
        })

        adManager.registerNativeManager("start-language", CachedNativeAdManagerImpl().apply {
            init(applicationContext, startLanguageNativeId, adIdPrefix + "start_language_native_id")
            expirationMs = -1L
            setRequestTag(cachedScreenNames.startLanguageScreen)
            adsChoicePosition = AdsChoicePosition.RIGHT
        })

        adManager.registerNativeManager("start-language-second", CachedNativeAdManagerImpl().apply {
            init(applicationContext, startLanguageNativeId, adIdPrefix + "start_language_native_id")
            expirationMs = -1L
            setRequestTag(cachedScreenNames.startLanguageScreen2)
            adsChoicePosition = AdsChoicePosition.RIGHT
        })

        // screenName and idKeys are assigned before init is called.
        adManager.nativeViewBinder = NativeAdViewBinder().apply {
            screenName = ""
            idKeys = ""
            init(applicationContext, inAppNativeId, adIdPrefix + "in_app_native_id")
        }

        // Stored under the same "start-language" name as the native manager above, but in the
        // separate nativeBanners map.
        val startLanguageBannerAd = NativeBannerAd(this, true).apply {
            configure(this@AdsApplication, inAppNativeId, adIdPrefix + "start_language_native_banner_id")
            setPlacement(cachedScreenNames.startLanguageScreen)
            adManager.nativeBanners["start-language"] = this
        }

        val defaultBanner = NativeBannerAd(this, false).apply {
            configure(this@AdsApplication, inAppNativeId, adIdPrefix + "native_id_banner_default")
            adManager.nativeBanners["default"] = this
        }


        adManager.registerNativeManager("native_splash", CachedNativeAdManagerImpl().apply {
            init(this@AdsApplication, inAppNativeId, adIdPrefix + "native_splash_id")
            expirationMs = -1L
            setRequestTag(cachedScreenNames.splashScreen)
            adsChoicePosition = AdsChoicePosition.RIGHT
        })

        // rewardLimit, 3 by default, goes to the constructor; the manager is also stored in
        // managers under "RewardManager".
        adManager.rewardManager = RewardManagerImpl(rewardLimit).apply {
            init(applicationContext, rewardId, adIdPrefix + "reward_id")
            adManager.managers["RewardManager"] = this
        }

        // Lifecycle registration comes after every manager is set up, so forwarding to the tracker
        // begins with AdManager already configured.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)

        val savedLanguage = LanguageSettings.getSavedLanguage(this, true)
        // Built from the saved language and country; from here on getResources compares and
        // applies this locale.
        locale = Locale(savedLanguage.language, savedLanguage.country)
    }

    /**
     * Process-wide ON_START from ProcessLifecycleOwner fires once when the app returns to the
     * foreground, unlike onActivityStarted, which fires for every activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun moveToForeground() {
        AdManager.getInstance().getLifecycleTracker().onAppForeground()
    }

    /**
     * Left empty and open so a subclass can react when the process goes to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun moveToBackground() {
    }

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Started and resumed pass the activity to the tracker, while paused and stopped report only
     * the event.
     */
    final override fun onActivityStarted(activity: Activity) {
        AdManager.getInstance().getLifecycleTracker().onActivityStarted(activity)
    }

    final override fun onActivityResumed(activity: Activity) {
        AdManager.getInstance().getLifecycleTracker().onActivityResumed(activity)
    }

    final override fun onActivityPaused(activity: Activity) {
        AdManager.getInstance().getLifecycleTracker().onPause()
    }

    final override fun onActivityStopped(activity: Activity) {
        AdManager.getInstance().getLifecycleTracker().onStop()
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    final override fun onActivityDestroyed(activity: Activity) {}

}
