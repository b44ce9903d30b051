/*
 * Displays cached native ads in a container for NativeBannerAd, either as a loading placeholder or
 * as a bound ad view. Callers set expanded through expand before show, because show posts a
 * NativeAdBinder to the UI thread that reads this view's fields and stores the new adView. scope
 * runs the placeholder wait and the binder's background-image load, and destroy cancels that work
 * and removes the current ad view.
 */
package com.hk.draberex.ads.admob.native_new

import app.adconfig.NativeAdConfig
import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import nativebanner.CachedNativeAd
import nativebanner.NativeBannerDisplay
import resources.R

internal class NativeBannerView(
    val activity: Activity,
    val container: ViewGroup,
    val gravity: String,
    val config: NativeAdConfig
) : NativeBannerDisplay {

    var adView: NativeAdView? = null

    /**
     * NativeAdBinder reads this flag to choose the expanded or collapsed layout; it starts as
     * true.
     */
    var expanded = true

    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The background comes from the config's color resource, then its raw color value, then the
     * default full_native_background color.
     */
    init {
        container.setBackgroundColor(
            config.backgroundColorRes?.let {
                activity.getColor(it)
            } ?: (config.backgroundColor?.toInt()
                ?: activity.getColor(R.color.full_native_background))
        )
    }

    override fun showWithLoading(loadJob: Job?, onTimeout: () -> Unit) {
        Log.d("NativeBannerView", "showWithLoading: ${this.hashCode()}")
        scope.launch {
            val loadingView = activity.layoutInflater
                .inflate(R.layout.ads_loading_view, container, false)
            val tipsContainer = loadingView.findViewById<ViewGroup>(R.id.loading_tips)!!
            val spinner = activity.layoutInflater
                .inflate(
                    R.layout.ads_loading_spinner,
                    tipsContainer,
                    false
                )
            tipsContainer.addView(spinner)
            container.removeAllViews()
            container.addView(loadingView)
            // Waits up to 20 seconds for the load. A binder that runs in the meantime clears the
            // placeholder through removeAllViews, which skips onTimeout. If the placeholder is
            // still attached after the wait, it is removed and onTimeout runs.
            withTimeoutOrNull(20_000) { loadJob?.join() }
            if (loadingView.parent != null) {
                container.removeView(loadingView)
                onTimeout()
            }
        }
    }

    override fun show(data: CachedNativeAd) {
        Log.d("NativeBannerView", "show: ${this.hashCode()} ${data.ad.hashCode()}")
        val binder = NativeAdBinder(this, data)
        activity.runOnUiThread(binder)
    }

    override fun expand(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun destroy() {
        Log.d("NativeBannerView", "destroy: ${this.hashCode()}")
        scope.coroutineContext.cancelChildren()
        adView?.destroy()
        adView?.also { container.removeView(it) }
        adView = null
    }
}
