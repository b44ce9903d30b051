/*
 * Wires each screen into the shared AdManager. On first creation it may preload or force-load an
 * interstitial, pushes an impression event and records the screen, and every resume tells the
 * interstitial manager the screen is visible. Clicks are throttled through lastClickTime, and
 * backWithAds goes back only from the next action it passes to ViewUtils.showInterAd. getResources
 * keeps the configuration on the language read in onCreate, and startActivity reports launches
 * into other packages to the launch manager.
 */
package com.hk.draberex.ads.provider.base

import app.ads.tasks.AdCallbackTarget as ActionRunnable
import ads.AdManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import cache.NativeCacheType
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import app.adconfig.NativeAdConfig
import enums.ViewUtils
import java.util.Locale
import locale.getLanguage
import logging.AppLogger
import app.ads.tasks.AdsScreenHost

abstract class BaseAdsActivity : AppCompatActivity(), AdsScreenHost {

    override var lastClickTime: Long = 0
    override var hasQueueCacheNative: Boolean = false

    private var currentLanguage: Locale? = null

    override fun getContext(): Context = this
    override val lifecycleOwner: LifecycleOwner get() = this
    override val viewModelStoreOwner: ViewModelStoreOwner get() = this
    override val fragmentActivity: androidx.fragment.app.FragmentActivity? get() = this

    override val showInterConfigKey: String get() = ""

    /** Override to enable/disable interstitial for this screen (default enabled). */
    open val loadInter: Boolean get() = true

    open val forceLoadInter: Boolean get() = false

    fun enableEdgeToEdge(
        statusBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(
            AdsUtils.DEFAULT_LIGHT_SCRIM, AdsUtils.DEFAULT_DARK_SCRIM
        )
    ) {
        // Calls the androidx extension, not this method
        (this as ComponentActivity).enableEdgeToEdge(
            statusBarStyle = statusBarStyle, navigationBarStyle = navigationBarStyle
        )
        // Besides styling the system bars, this registers the activity with the ads screen
        // registry.
        AdManager.getInstance().adsScreenRegistry.register(this)
    }

    override fun showAds(
        adContainer: FrameLayout, viewType: BaseAdsType, cacheType: NativeCacheType, config: NativeAdConfig?
    ) {
        AdsViewHelper.applyAds(this, adContainer, viewType, cacheType, config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentLanguage = getLanguage()
        // A null bundle means first creation, so recreation after rotation or process death does
        // not preload, push an impression or record the screen again.
        if (savedInstanceState == null) {
            if (loadInter) {
                if (ViewUtils.shouldShowInter(tracking = this.showInterConfigKey, screen = screen)) {
                    if (forceLoadInter) {
                        AdManager.getInstance().interLoadManager.forceLoad(null)
                    } else AdManager.getInstance().interLoadManager.preload(null)
                }
            }
            pushImpEvent()
            AdsScreenRecorder.onScreenShown(screen = screen, parentScreen = "")
        }
    }

    override fun onResume() {
        super.onResume()
        AdManager.getInstance().interLoadManager.onScreenResume(screen)
    }

    override fun recordClick() {
        this.lastClickTime = System.currentTimeMillis()
    }

    override fun getResources(): Resources {
        // Until onCreate sets currentLanguage the platform resources are returned unchanged.
        val appLanguage = currentLanguage ?: return super.getResources()
        return super.getResources().apply {
            // Rewritten only when the locale list is non-empty and its first entry differs from
            // the saved language.
            if (configuration.locales.run { !isEmpty && get(0) != appLanguage }) {
                updateConfiguration(
                    configuration.apply {
                        @Suppress("DEPRECATION") setLocale(appLanguage)
                    }, displayMetrics
                )
            }
        }
    }

    override fun canClick(): Boolean {
        // Refused when 0 to 1000 ms have passed: last 5000 and now 5800 gives 800 and false, while
        // now 6001 gives true. A negative gap from a clock set back is allowed.
        val timeGone = (System.currentTimeMillis() - lastClickTime) in 0..1000
        return !timeGone
    }

    override fun canClick(action: () -> Unit) {
        if (canClick()) {
            action.invoke()
            // Recorded after the action, so the window starts when the action returns.
            recordClick()
        }
    }

    override fun startActivity(intent: Intent?) {
        // A queued native banner is released before the next screen starts.
        if (hasQueueCacheNative) {
            AdManager.getInstance().nativeBanner.release()
        }
        super.startActivity(intent)
        AppLogger.log("BaseAdsActivity", "startActivity: ${intent?.component?.packageName}")
        // An implicit intent has no component, so its null package differs from ours and counts as
        // an external launch.
        if (intent != null && intent.component?.packageName != packageName) {
            AdManager.getInstance().launchManager.onExternalLaunch()
        }
    }

    override fun backWithAds(isAddAd: Boolean) {
        canClick {
            AdManager.getInstance().interLoadManager.let {
                ViewUtils.showInterAd(
                    interLoadManager = it, activity = this, screen = screen,
                    tracking = showInterConfigKey, isAddAd = isAddAd, nextActionListener = ActionRunnable {
                        onBackPressedDispatcher.onBackPressed()
                    }
                )
            }
        }
    }
}
