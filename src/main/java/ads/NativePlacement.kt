package ads

import android.widget.FrameLayout
import app.adconfig.NativeAdConfig
import app.ads.tasks.AdCallbackTarget
import app.ads.tasks.AdHost
import app.ads.tasks.AdLoadable
import appcontext.AppContextHolder
import com.hk.draberex.ads.provider.nativead.NativeAdManager

/**
 * A named native placement ([AdManager.getPlacement]) as the screens use it: whether its ad is
 * loaded, binding it into a container, and loading it ahead (the start pages load several
 * together through [AdHost.load]).
 */
class NativePlacement(private val manager: NativeAdManager) : AdHost, AdLoadable {

    /** True when the placement holds a loaded ad. */
    val isAvailable: Boolean get() = manager.isLoaded()

    /** Binds the placement into [container] and loads (or reuses) its ad. */
    fun attach(container: FrameLayout, config: NativeAdConfig) = manager.showNative(container, config)

    /** Same as [attach]. */
    fun showAd(container: FrameLayout, config: NativeAdConfig) = attach(container, config)

    override fun setPlacement(placement: String?) = manager.setRequestTag(placement)

    /** Loads the ad with the app's default native layout; the target is told once it is over. */
    override fun loadAd(callBack: AdCallbackTarget) {
        manager.loadNative(AppContextHolder.defaultNativeConfig()) { callBack.onComplete() }
    }
}
