/*
 * Inflates the full-screen native ad layout without attaching it.
 */
package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.res2.LayoutRes

/**
 * Inflates the full-screen native ad layout.
 */
internal class ShowAdViewInflater(
    private val activity: Activity,
    private val container: ViewGroup,
) {
    fun run(): FrameLayout {
        // The container only supplies layout params; the caller adds the returned view itself.
        return activity.getLayoutInflater().inflate(LayoutRes.fullscreen_native_ad_layout, container, false) as FrameLayout
    }
}
