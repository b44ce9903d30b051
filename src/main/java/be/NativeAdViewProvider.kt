package be

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.adconfig.NativeAdConfig

/**
 * Puts the app's in-screen native ads into their containers. Each screen keeps its loaded ad in a
 * view model of its own store, so the ad survives configuration changes.
 */
interface NativeAdViewProvider {

    /** Loads (or reuses) the screen's native ad and binds it into [container] while [lifecycleOwner] lives. */
    fun applyNativeAd(
        viewModelOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        container: FrameLayout,
        nativeAdConfig: NativeAdConfig
    )

    /** Loads the native ad for [screen] into the store ahead of showing it. */
    fun preload(storeOwner: ViewModelStoreOwner, applicationContext: Context, config: NativeAdConfig, screen: String)

    /** The unit ids tried, in order. */
    fun getAdIds(): List<String>
}
