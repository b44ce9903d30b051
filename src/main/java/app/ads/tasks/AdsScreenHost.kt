package app.ads.tasks

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.adconfig.NativeAdConfig
import cache.NativeCacheType
import com.hk.draberex.ads.provider.base.BaseAdsType
import com.hk.draberex.tracking.lib.common.EventScreen

/**
 * A screen (activity or fragment) that shows ads: it names itself for tracking and ad records,
 * debounces clicks, puts banner / native ads into its containers and may show an interstitial
 * before going back. BaseAdsActivity and BaseAdsFragment implement it.
 */
interface AdsScreenHost : EventScreen {

    /** The screen name used for events, ad records and remote switches. */
    override val screen: String

    /** Time of the last accepted click, for the click debounce. */
    var lastClickTime: Long

    /** Set once a native ad from the shared native banner queue is shown on this screen. */
    var hasQueueCacheNative: Boolean

    /** The lifecycle the ads shown on this screen follow. */
    val lifecycleOwner: LifecycleOwner

    /** Where the screen's native ad view models are kept. */
    val viewModelStoreOwner: ViewModelStoreOwner

    /** The activity the ads are shown in; null when the screen is not attached. */
    val fragmentActivity: FragmentActivity?

    /** Remote flag that allows the interstitial of this screen; empty when it has none. */
    val showInterConfigKey: String

    /** Shows an ad of [viewType] in [adContainer]; a null [config] uses the app's default one. */
    fun showAds(
        adContainer: FrameLayout,
        viewType: BaseAdsType,
        cacheType: NativeCacheType = NativeCacheType.DEFAULT,
        config: NativeAdConfig? = null
    )

    fun recordClick()

    /** False while the last accepted click is too recent. */
    fun canClick(): Boolean

    /** Runs [action] only when a click is accepted now. */
    fun canClick(action: () -> Unit)

    /** Goes back, after an interstitial when allowed ([isAddAd] forces it). */
    fun backWithAds(isAddAd: Boolean = false)
}
