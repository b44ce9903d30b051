package ads

import app.admanagers.InterShowManager
import ui.overlay.AdOverlay
import app.admanagers.InterLoadManager
import app.ads.tasks.AdCallbackTarget
import app.ads.tasks.AdHost
import app.ads.manager.OpenAdsAble
import app.ads.manager.OpenOrInterAdsManager
import app.privacy.ConsentManager
import app.ads.manager.ResumeAdsContract
import appservice.AppServiceFactory
import android.app.Activity
import android.widget.FrameLayout
import app.adconfig.NativeAdConfig
import app.ads.tasks.AdRequestParams
import be.NativeAdViewProvider
import com.hk.draberex.ads.admob.initializer.AdsInitImpl
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.NativeAdManager
import valnobex.DefaultInlineAdController
import valnobex.FullscreenAdController
import valnobex.InlineAdController

/**
 * The app's one ad registry. The application class fills it at start (ad SDK initializer, consent
 * manager, banner / interstitial / app-open / resume / native / reward managers with their unit ids
 * and remote keys); screens then look the managers up here.
 */
class AdManager private constructor() {

    companion object {
        @JvmField
        val instance: AdManager = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance

        @JvmStatic
        fun get(): AdManager = instance

        /** Key of the interstitial loader used inside the app. */
        const val DEFAULT_LOAD_INTER = "default-load-inter"

        /** Key of the interstitial loader used after the start pages. */
        const val DEFAULT_START_INTER = "default-start-inter"

        /** Key of the interstitial shown on the splash screen. */
        const val DEFAULT_SHOW_INTER = "default-show-inter"
    }

    // ---- set up by the application ----

    var initializer: AdsInitImpl? = null

    /** When true, ad requests are made as test requests. */
    var testMode: Boolean = false

    /** Gathers the user's ad consent before the first request (UMP). */
    var consentManager: ConsentManager? = null

    /** Purchase side of the app: whether ads are removed, and the purchase launcher. */
    var serviceFactory: AppServiceFactory? = null

    /** The purchase launcher ([serviceFactory]) that the house ad's remove-ads button starts. */
    val purchaseFlow: AppServiceFactory get() = serviceFactory!!

    /**
     * When true, managers use the unit ids built into the app instead of the ones in remote
     * config.
     */
    var useDefaultAdIds: Boolean = false

    /** When true, a banner that gets no ad shows the app's cross-promotion view instead. */
    @JvmField
    var crossAdsEnabled: Boolean = false

    val useLocalAdIds: Boolean get() = useDefaultAdIds
    val useDefaultUnitIds: Boolean get() = useDefaultAdIds

    lateinit var collapsibleBanner: AdOverlay
    lateinit var banner: AdOverlay
    lateinit var splashBanner: AdOverlay

    /** Every manager by name, whatever its kind. */
    val managers: HashMap<String, Any> = HashMap()
    val interLoaders: HashMap<String, InterLoadManager> = HashMap()
    val interStartLoaders: HashMap<String, InterLoadManager> = HashMap()
    val interShowers: HashMap<String, InterShowManager> = HashMap()

    /** The app-open ad of the splash screen (OpenAdsManager). */
    var openAdsManager: OpenOrInterAdsManager? = null

    /** The splash ad, app-open or interstitial, whichever fills (OpenAdsManager2). */
    var openOrInterManager: OpenAdsAble? = null
    var resumeAdsManager: ResumeAdsContract? = null
    /** The rewarded ad manager (RewardManagerImpl); the reward screens look it up here. */
    var rewardManager: Any? = null

    /** The rewarded ad manager: load() asks for an ad ahead of time, show() plays it. */
    fun getRewardAds(): manager.RewardManager = rewardManager as manager.RewardManager

    /** Binds in-app native ads into the screens' containers. */
    lateinit var nativeViewBinder: NativeAdViewProvider

    /** The in-screen native ads (the same object as [nativeViewBinder]). */
    val nativeAds: NativeAdViewProvider get() = nativeViewBinder
    val nativeAdViewProvider: NativeAdViewProvider get() = nativeViewBinder

    /** Native banners fed from a shared queue of loaded ads, by name ("default", "start-language"). */
    val nativeBanners: HashMap<String, InlineAdController> = HashMap()
    val valnoBex: HashMap<String, InlineAdController> get() = nativeBanners
    val nativeFullScreens: HashMap<String, FullscreenAdController> = HashMap()

    /** The screens drawn edge to edge. */
    val adsScreenRegistry: AdsScreenRegistry = AdsScreenRegistry()

    private val nativeManagers: HashMap<String, NativeAdManager> = HashMap()

    // ---- app-wide settings ----

    private val primaryNativeConfig: NativeStyleConfig = NativeStyleConfig()
    private val secondaryNativeConfig: NativeStyleConfig = NativeStyleConfig()
    private val routerConfig: RouterConfig = RouterConfig()

    fun getPrimaryNativeConfig(): NativeStyleConfig = primaryNativeConfig

    fun getSecondaryNativeConfig(): NativeStyleConfig = secondaryNativeConfig

    fun getRouterConfig(): RouterConfig = routerConfig

    private val lifecycleTracker = AdLifecycleTracker()

    fun getLifecycleTracker(): AdLifecycleTracker = lifecycleTracker

    /** The tracker under the names the click / resume code uses. */
    fun getResumeManager(): AdLifecycleTracker = lifecycleTracker
    fun getAdState(): AdLifecycleTracker = lifecycleTracker
    fun getAdTracker(): AdLifecycleTracker = lifecycleTracker
    fun getAppOpenManager(): AdLifecycleTracker = lifecycleTracker
    fun getActivityTracker(): AdLifecycleTracker = lifecycleTracker
    fun getController(): AdLifecycleTracker = lifecycleTracker
    val launchManager: AdLifecycleTracker get() = lifecycleTracker

    fun registerNativeManager(name: String, manager: NativeAdManager) {
        nativeManagers[name] = manager
        managers[name] = manager
    }

    /**
     * The native placement registered under [name] ("start-page", "start-language", ...). A name
     * that was never registered gets an unconfigured placement, which loads nothing.
     */
    fun getPlacement(name: String): NativeAdManager =
        nativeManagers.getOrPut(name) { UnconfiguredNativeAdManager() }

    /**
     * The interstitial loader used inside the app; one that never has an ad (every step completes
     * at once) until the application has registered it.
     */
    val interLoadManager: InterLoadManager get() = interLoaders[DEFAULT_LOAD_INTER] ?: NoInterLoadManager

    /** Same as [interLoadManager], for callers that use the getter form. */
    @JvmName("interLoadManagerOrNull")
    fun getInterLoadManager(): InterLoadManager = interLoadManager

    val interStartLoadManager: InterLoadManager? get() = interStartLoaders[DEFAULT_START_INTER]

    /** The in-app native banner; one without ads until the application has registered it. */
    val nativeBanner: InlineAdController get() = nativeBanners["default"] ?: noInlineAd

    private val noInlineAd: InlineAdController = DefaultInlineAdController()

    val nativeFullManager: FullscreenAdController? get() = nativeFullScreens["default"]

    /** The lifecycle tracker under the name the language screen uses (register on create). */
    val appLifecycle: AdLifecycleTracker get() = lifecycleTracker

    /** The native placement registered under [name], seen by the screens that show it. */
    fun getNativeAdManager(name: String): NativePlacement = NativePlacement(getPlacement(name))

    /** The native placement registered under [name], as a loader for the start pages. */
    fun getProvider(name: String): AdHost = getNativeAdManager(name)

    /** The collapsible banner the language screen attaches to and detaches from. */
    val adOverlay: AdOverlay get() = collapsibleBanner

    /** The in-app native banner ([nativeBanner]). */
    val inlineAdController: InlineAdController get() = nativeBanner

    /** The interstitial after the start pages (the start loader, else the in-app one). */
    fun getInterstitial(): StartInterstitial = StartInterstitial(interStartLoadManager ?: interLoadManager, lifecycleTracker)

    /** Waits for the start pages' interstitial to finish loading (or to fail). */
    fun getLoader(): StartInterstitial = getInterstitial()

    /** True when the user has bought ad removal: no ad is loaded or shown then. */
    fun isAdsRemoved(): Boolean = serviceFactory?.hasPurchased() == true
}

/** An interstitial loader that has no ad: loads and shows complete at once. */
private object NoInterLoadManager : InterLoadManager {
    override fun showAdOnDemand(activity: Activity, callback: AdCallbackTarget) = callback.onComplete()
    override fun showAdOrSkip(activity: Activity, callback: AdCallbackTarget) = callback.onComplete()
    override fun loadIfAllowed(callback: AdCallbackTarget?) {
        callback?.onComplete()
    }
    override fun loadAd(callback: AdCallbackTarget?) {
        callback?.onComplete()
    }
    override fun updateConfig() {}
    override fun disableInterOnce() {}
    override fun clearAd() {}
    override fun setPlacement(placement: String?) {}
}

/** A native placement that was never set up: it loads nothing and shows nothing. */
private class UnconfiguredNativeAdManager : NativeAdManager {
    override fun setAdsChoicePosition(position: AdsChoicePosition?) {}
    override fun setRequestTag(tag: String?) {}
    override fun loadNative(nativeConfig: NativeAdConfig, callback: AdRequestParams?) {
        callback?.onResult(false)
    }
    override fun isLoaded(): Boolean = false
    override fun applyNative(frameLayout: FrameLayout, config: NativeAdConfig) {}
    override fun release() {}
}

/**
 * The start pages' interstitial: [show] shows it over the current activity and runs its callback when
 * the ad closes or when there is none to show; [onLoaded] runs its callback once a load has ended.
 */
class StartInterstitial(private val loader: InterLoadManager, private val tracker: AdLifecycleTracker) {
    fun show(onClosed: () -> Unit) {
        val activity = tracker.activity ?: return onClosed()
        loader.showAdOrSkip(activity, AdCallbackTarget { onClosed() })
    }

    fun onLoaded(callback: () -> Unit) = loader.loadIfAllowed(AdCallbackTarget { callback() })
}
