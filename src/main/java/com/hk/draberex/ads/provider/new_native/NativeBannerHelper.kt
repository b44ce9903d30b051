/*
 * Shows a timed inline ad in the container and, when the activity is destroyed, has the controller
 * schedule the next ad.
 */
package com.hk.draberex.ads.provider.new_native

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.adconfig.NativeAdConfig
import com.hk.draberex.ads.provider.common.listenWhenDestroy
import valnobex.InlineAdController

object NativeBannerHelper {
    fun show(
        inlineAdController: InlineAdController,
        activity: ComponentActivity,
        appContainer: ViewGroup,
        config: NativeAdConfig?
    ): Boolean {
        // One timestamp is shared by the show call and by the scheduling that runs on destroy.
        val now = System.currentTimeMillis()
        val result = inlineAdController.showTimedAd(now, activity, appContainer, config)
        activity.listenWhenDestroy {
            inlineAdController.scheduleAd(now)
        }
        return result
    }
}
