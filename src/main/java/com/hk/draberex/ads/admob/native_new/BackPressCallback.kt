/*
 * Intercepts back presses while a full-screen native ad is showing, and closes the ad only once
 * its close button is visible. It is registered enabled, so it consumes every back press until
 * that button appears.
 */
package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import app.ads.tasks.AdRequestParams
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.common.toLifecycleScope
import kotlinx.coroutines.launch

internal class BackPressCallback(
    private val closeButton: ImageView,
    private val owner: NativeFullScreenAd,
    private val activity: Activity,
    private val adConfig: AdRequestParams,
    private val ad: NativeAd,
    private val allowSkip: Boolean,
    private val container: ViewGroup,
    private val closeEnabled: Boolean
) : OnBackPressedCallback(true) {

    // Handle the back button event
    override fun handleOnBackPressed() {
        // While the close button is hidden, the press is swallowed and nothing else happens.
        if (closeButton.visibility == View.VISIBLE) {
            if (owner.closeEnabled) {
                activity.toLifecycleScope().launch {
                    owner.handleCloseAds(adConfig, ad, allowSkip, container, closeEnabled)
                }
            }
            // The callback removes itself even when owner.closeEnabled is false, so later back
            // presses reach the activity's normal handling.
            remove()
        }
    }
}
