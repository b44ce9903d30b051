package ads

import ads.interstitial.InterLoadManagerImpl
import ads.interstitial.InterSplashManager
import app.ads.OpenAdsManager
import app.ads.OpenAdsManager2
import app.ads.ResumeAdsManager
import appservice.AppServiceFactory
import com.hk.draberex.ads.admob.initializer.AdsInitImpl
import com.hk.draberex.ads.admob.native_new.NativeBannerAd
import com.hk.draberex.ads.admob.native_new.NativeFullScreenAd
import com.hk.draberex.ads.admob.nativead.CachedNativeAdManagerImpl
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import com.hk.draberex.ads.provider.nativead.NativeAdManager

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
    var consentManager: Any? = null

    /** Purchase side of the app: whether ads are removed, and the purchase launcher. */
    var serviceFactory: AppServiceFactory? = null

    /**
     * When true, managers use the unit ids built into the app instead of the ones in remote
     * config.
     */
    var useDefaultAdIds: Boolean = false

    val useLocalAdIds: Boolean get() = useDefaultAdIds
    val useDefaultUnitIds: Boolean get() = useDefaultAdIds

    lateinit var collapsibleBanner: BannerAdsManagerImpl
    lateinit var banner: BannerAdsManagerImpl
    lateinit var splashBanner: BannerAdsManagerImpl

    /** Every manager by name, whatever its kind. */
    val managers: HashMap<String, Any> = HashMap()
    val interLoaders: HashMap<String, InterLoadManagerImpl> = HashMap()
    val interStartLoaders: HashMap<String, InterLoadManagerImpl> = HashMap()
    val interShowers: HashMap<String, InterSplashManager> = HashMap()

    var openAdsManager: OpenAdsManager? = null
    var openOrInterManager: OpenAdsManager2? = null
    var resumeAdsManager: ResumeAdsManager? = null
    var rewardManager: RewardManagerImpl? = null

    /** Binds in-app native ads into their views. */
    var nativeViewBinder: Any? = null

    val nativeBanners: HashMap<String, NativeBannerAd> = HashMap()
    val nativeFullScreens: HashMap<String, NativeFullScreenAd> = HashMap()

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
        nativeManagers.getOrPut(name) { CachedNativeAdManagerImpl() }

    /** The interstitial loader used inside the app. */
    val interLoadManager: InterLoadManagerImpl? get() = interLoaders[DEFAULT_LOAD_INTER]

    /** Same as [interLoadManager], for callers that use the getter form. */
    @JvmName("interLoadManagerOrNull")
    fun getInterLoadManager(): InterLoadManagerImpl? = interLoadManager

    val interStartLoadManager: InterLoadManagerImpl? get() = interStartLoaders[DEFAULT_START_INTER]

    val nativeBanner: NativeBannerAd? get() = nativeBanners["default"]

    val nativeFullManager: NativeFullScreenAd? get() = nativeFullScreens["default"]

    /** True when the user has bought ad removal: no ad is loaded or shown then. */
    fun isAdsRemoved(): Boolean = serviceFactory?.hasPurchased() == true
}
