/*
 * Fragment side of the ads screen base, making the same AdManager calls as the activity. First
 * creation may preload or force-load an interstitial, records the screen with the host
 * BaseAdsActivity's screen as parent and pushes an impression. Both navigate overloads and
 * backWithAds pass the one-second click throttle, then give their move (a ReplaceFragmentTask, an
 * AddFragmentTask or a back press) to ViewUtils.showInterAd as its next action.
 * useFragmentNativeCache picks the fragment or its activity as the ViewModel store owner.
 */
package com.hk.draberex.ads.provider.base

import app.ads.tasks.AdCallbackTarget as ActionRunnable
import ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import cache.NativeCacheType
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import app.adconfig.NativeAdConfig
import enums.ViewUtils
import logging.AppLogger
import app.ads.tasks.AddFragmentTask
import app.ads.tasks.AdsScreenHost
import app.ads.tasks.ReplaceFragmentTask

/**
 * Base Fragment class for ads-related functionality: preloads interstitials,
 * shows them before navigating and records screen transitions.
 */
abstract class BaseAdsFragment : androidx.fragment.app.Fragment(), AdsScreenHost {

    override var lastClickTime: Long = 0
    override var hasQueueCacheNative: Boolean = false
    /**
     * When true, viewModelStoreOwner returns the fragment, so its ViewModels are cleared with the
     * fragment instead of shared with the activity.
     */
    open val useFragmentNativeCache: Boolean = false

    override val fragmentActivity: FragmentActivity? get() = activity
    /**
     * viewLifecycleOwner throws while the fragment has no view, so read this only between
     * onCreateView and onDestroyView.
     */
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override val showInterConfigKey: String get() = ""

    /** Override to enable/disable interstitial for this screen (default enabled). */
    open val loadInter: Boolean get() = true

    open val forceLoadInter: Boolean get() = false

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() {
            // requireActivity throws if the fragment is not attached.
            return if (useFragmentNativeCache) this else requireActivity()
        }

    /**
     * Shows an interstitial ad if allowed, then replaces the current fragment with [fragment].
     */
    fun navigate(
        fragment: Class<out androidx.fragment.app.Fragment>,
        args: Bundle? = null,
        tag: String? = null,
        isAddAd: Boolean = false
    ) {
        // A call within a second of the last accepted click does nothing; the class and args are
        // handed to ReplaceFragmentTask rather than an instance.
        canClick {
            AdManager.getInstance().interLoadManager.let {
                ViewUtils.showInterAd(
                    interLoadManager = it, activity = activity, screen = screen,
                    tracking = showInterConfigKey, isAddAd = isAddAd, nextActionListener = ReplaceFragmentTask(
                        fragmentClass = fragment, arguments = args, tag = tag,
                        adsFragment = this
                    )
                )
            }
        }
    }

    /**
     * Shows an interstitial ad if allowed, then adds [fragment].
     */
    fun navigate(fragment: androidx.fragment.app.Fragment, tag: String? = null, isAddAd: Boolean = false) {
        // This overload hands an already built fragment to AddFragmentTask.
        canClick {
            AdManager.getInstance().interLoadManager.let {
                ViewUtils.showInterAd(
                    interLoadManager = it, activity = activity, screen = screen,
                    tracking = showInterConfigKey, isAddAd = isAddAd, nextActionListener = AddFragmentTask(
                        fragment = fragment, tag = tag,
                        adsFragment = this
                    )
                )
            }
        }
    }

    override fun showAds(
        adContainer: FrameLayout, viewType: BaseAdsType, cacheType: NativeCacheType, config: NativeAdConfig?
    ) {
        AdsViewHelper.applyAds(this, adContainer, viewType, cacheType, config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation from saved state.
        if (savedInstanceState == null) {
            if (loadInter) {
                if (ViewUtils.shouldShowInter(tracking = this.showInterConfigKey, screen = screen)) {
                    if (forceLoadInter) {
                        AdManager.getInstance().interLoadManager.forceLoad(null)
                    } else AdManager.getInstance().interLoadManager.preload(null)
                }
            }
            // Any other host activity gives an empty parent screen.
            val fromScreen = (activity as? BaseAdsActivity)?.screen ?: ""
            AdsScreenRecorder.onScreenShown(screen = screen, parentScreen = fromScreen)
            // Unlike the activity, the screen is recorded before the impression event.
            pushImpEvent()
        }
    }

    override fun onResume() {
        super.onResume()
        AdManager.getInstance().interLoadManager.onScreenResume(screen)
    }

    override fun recordClick() {
        this.lastClickTime = System.currentTimeMillis()
    }

    override fun canClick(): Boolean {
        // Same 0 to 1000 ms window as the activity; the initial lastClickTime of 0 lets the first
        // click through.
        val timeGone = (System.currentTimeMillis() - lastClickTime) in 0..1000
        return !timeGone
    }

    override fun canClick(action: () -> Unit) {
        if (canClick()) {
            action.invoke()
            recordClick()
        }
    }

    /**
     * Only the overload with options is overridden, and unlike the activity no native banner is
     * released.
     */
    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
        AppLogger.log(TAG, "startActivity: ${intent.component?.packageName}")
        // A detached fragment has a null context, so an intent with a component counts as
        // external, while one without compares null to null and is not reported.
        if (intent.component?.packageName != context?.packageName) {
            AdManager.getInstance().launchManager.onExternalLaunch()
        }
    }

    override fun backWithAds(isAddAd: Boolean) {
        canClick {
            AdManager.getInstance().interLoadManager.let {
                ViewUtils.showInterAd(
                    interLoadManager = it, activity = activity, screen = screen,
                    tracking = showInterConfigKey, isAddAd = isAddAd, nextActionListener = ActionRunnable {
                        // The null checks make this a no-op if the fragment has no activity when
                        // the next action runs.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                )
            }
        }
    }

    companion object {
        private const val TAG = "BaseAdsFragment"
    }
}
