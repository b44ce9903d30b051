package com.hk.draberex.ads.provider.splash

import ads.AdManager
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.tasks.AdCallbackTarget
import app.splash.BackPressCallback
import app.splash.SplashActivityCompanion
import app.splash.SplashNavigator
import com.hk.draberex.tracking.lib.common.EventScreen

/**
 * Base of the splash (routing) screen. After [initView] it gathers the ad consent, loads the
 * splash app-open / interstitial ad and shows it, then goes on to the start pages or the app.
 * Every step that has no ad (skipped launch, ads removed, no consent, no fill, ad failed) just
 * goes on. Back is ignored while the splash is up.
 */
abstract class BaseSplashActivity : AppCompatActivity(), EventScreen {

    /** The frame a splash banner or native ad is put in. */
    abstract val adsFrame: FrameLayout

    /** True when this launch goes on without the splash ad. */
    abstract fun getSkipAds(): Boolean

    /** Sets the content view and the screen's own state; called from onCreate before the ad flow. */
    abstract fun initView()

    /** True when the start pages come next (first run), false when the app opens directly. */
    abstract fun showStartPage(): Boolean

    abstract fun startStartPage()

    abstract fun startApp()

    /** Set once the splash has moved on, so a late ad callback cannot start the next screen again. */
    private var launched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true, 0))
        initView()
        if (savedInstanceState == null) {
            pushImpEvent()
        }
        startSplashFlow()
    }

    private fun startSplashFlow() {
        val adManager = AdManager.getInstance()
        // Mode 0 opens the app, any other mode the start pages.
        val next = SplashNavigator(this, if (showStartPage()) 1 else 0)
        if (getSkipAds() || adManager.isAdsRemoved()) {
            next.onComplete()
            return
        }
        val consentManager = adManager.consentManager
        if (consentManager == null) {
            showSplashAd(next)
            return
        }
        consentManager.gatherConsent(this, AdCallbackTarget {
            if (consentManager.canRequestAds()) showSplashAd(next) else next.onComplete()
        })
    }

    /** Loads the splash ad and shows it; [next] runs once it is dismissed or none could be shown. */
    private fun showSplashAd(next: AdCallbackTarget) {
        if (isFinishing || isDestroyed) return
        val manager = AdManager.getInstance().openOrInterManager
        if (manager == null) {
            next.onComplete()
            return
        }
        manager.loadAd(AdCallbackTarget {
            if (!isFinishing && !isDestroyed) manager.showAd(this, next)
        })
    }

    /** Opens the app's main screen (once). */
    fun launchApp() {
        if (launched) return
        launched = true
        startApp()
    }

    /** Opens the start pages (once). */
    fun launchStartPage() {
        if (launched) return
        launched = true
        startStartPage()
    }

    companion object : SplashActivityCompanion
}
