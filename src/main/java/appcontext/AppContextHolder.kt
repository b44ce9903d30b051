package appcontext

import android.content.Context
import app.adconfig.NativeAdConfig
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType

/**
 * Process-wide state that code without a context of its own reads:
 *
 * - the application context, set once by App.onCreate through [init];
 * - the native ad layouts built by updateNativeAdsConfig (features/extensions/AdsExtensions),
 *   which screens fall back on when they are given no config. They are null until that has run,
 *   and callers then use their own built-in default.
 */
object AppContextHolder {

    @Volatile
    private var holder: Context? = null

    //region application context

    @JvmStatic
    fun init(context: Context) {
        holder = context.applicationContext ?: context
    }

    /** Throws IllegalStateException when App.onCreate has not handed the context over yet. */
    @JvmStatic
    fun ensureInitialized() {
        checkNotNull(holder) { "AppContextHolder is used before App.onCreate set the context" }
    }

    @JvmStatic
    fun getAppContext(): Context =
        holder ?: throw IllegalStateException("AppContextHolder is used before App.onCreate set the context")

    @JvmStatic
    fun requireAppContext(): Context = getAppContext()

    @JvmStatic
    fun appContext(): Context = getAppContext()

    @JvmStatic
    fun getContext(): Context = getAppContext()

    @JvmStatic
    fun context(): Context = getAppContext()

    @JvmStatic
    fun get(): Context = getAppContext()

    //endregion

    //region native ad layouts (set by updateNativeAdsConfig)

    @JvmStatic
    var smallNativeConfig: NativeAdConfig? = null

    /** Medium layout without media, with stroke and the right-side choice icon. */
    @JvmStatic
    var mediumNoMediaConfig: NativeAdConfig? = null

    /** Medium layout without media on the plain base config. */
    @JvmStatic
    var mediumNoMediaAltConfig: NativeAdConfig? = null

    @JvmStatic
    var largeNativeConfig: NativeAdConfig? = null

    @JvmStatic
    var collapsibleNativeConfig: NativeAdConfig? = null

    @JvmStatic
    var fullScreenNativeConfig: NativeAdConfig? = null

    @JvmStatic
    var largeAutoLayoutConfig: NativeAdConfig? = null

    @JvmStatic
    var startPageConfig: NativeAdConfig? = null

    /** The large layout: the default a slot uses when nothing more specific is set. */
    @JvmStatic
    val defaultNativeConfig: NativeAdConfig?
        get() = largeNativeConfig

    /** [defaultNativeConfig], or a plain LARGE layout that hides on failure while none is set. */
    @JvmStatic
    fun defaultNativeConfig(): NativeAdConfig =
        largeNativeConfig ?: NativeAdConfig(
            type = NativeType.LARGE,
            failedType = FailedNativeType.GONE,
            adsChoicePosition = AdsChoicePosition.LEFT
        )

    // Names the slots read the layouts under.

    @JvmStatic
    val smallNativeCache: NativeAdConfig? get() = smallNativeConfig

    @JvmStatic
    val mediumNativeCache: NativeAdConfig? get() = mediumNoMediaConfig

    @JvmStatic
    val largeNativeCache: NativeAdConfig? get() = largeNativeConfig

    @JvmStatic
    val collapsibleNativeCache: NativeAdConfig? get() = collapsibleNativeConfig

    /** More screen and contact list. */
    @JvmStatic
    val nativeAdConfig: NativeAdConfig? get() = mediumNoMediaConfig

    /** Full-screen intro page. */
    @JvmStatic
    val cachedAdConfig: NativeAdConfig? get() = fullScreenNativeConfig

    @JvmStatic
    val defaultAdConfig: NativeAdConfig? get() = defaultNativeConfig

    @JvmStatic
    val stickerDetailNativeConfig: NativeAdConfig? get() = mediumNoMediaAltConfig

    @JvmStatic
    val themeNativeConfig: NativeAdConfig? get() = largeNativeConfig

    @JvmStatic
    val languageNativeConfig: NativeAdConfig? get() = largeNativeConfig

    @JvmStatic
    val startPageNativeConfig: NativeAdConfig? get() = startPageConfig

    //endregion
}
