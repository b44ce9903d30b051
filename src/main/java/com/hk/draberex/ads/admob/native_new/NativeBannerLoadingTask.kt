/*
 * Shows a shimmer placeholder in the banner container while an ad load is pending, then replaces
 * it with the selected cached ad. The container and placeholder are sized to the media height for
 * the current expanded state and pinned to the top or bottom according to the gravity setting.
 * After the pending job ends, selection picks the ad. When there is none, the container shrinks to
 * wrap its content and is emptied.
 */
package com.hk.draberex.ads.admob.native_new

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import kotlinx.coroutines.Job
import nativebanner.CachedNativeAd
import app.res2.IdRes
import app.res2.LayoutRes
import style.StyleHelper

/**
 * Inflates the right shimmer placeholder, shows it, then swaps to the cached
 * ad once [pending] finishes (null if skipped or already loaded).
 */
internal suspend fun NativeBannerView.showWithLoading(
    pending: Job?,
    selection: () -> CachedNativeAd?,
) {
    val targetH = AdsUtils.computeMediaHeight(activity, expanded)
    // Assigning layoutParams requests a new layout, so it is done only when the height differs.
    if (container.layoutParams.height != targetH) {
        container.layoutParams = container.layoutParams.apply { height = targetH }
    }
    val containerLp = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        targetH,
    ).apply {
        // Any gravity value other than "top" pins the placeholder to the bottom.
        gravity = if (this@showWithLoading.gravity == "top") Gravity.TOP else Gravity.BOTTOM
    }

    val layout = if (expanded) LayoutRes.expanded_banner_loading else LayoutRes.collpased_banner_loading

    val loading = activity.layoutInflater.inflate(layout, container, false)

    val shimmer = loading as ShimmerFrameLayout
    val collapsedH = AdsUtils.computeMediaHeight(activity, false)

    if (expanded && shimmer.findViewById<View>(IdRes.constraintLayout2) != null) {
        // In the expanded layout, this inner view is given the collapsed media height.
        shimmer.findViewById<View>(IdRes.constraintLayout2)!!.layoutParams.height = collapsedH
    }

    shimmer.setLayoutParams(containerLp)

    config?.let { StyleHelper.applyStyle(shimmer, it, activity) }

    val shimmerCfg = config
    if (shimmerCfg == null || shimmerCfg.failedType == FailedNativeType.NO_SHIMMER) {
        shimmer.hideShimmer()
    }

    container.removeAllViews()
    container.addView(shimmer)

    if (pending != null) {
        pending.join()
    }

    val cached = selection.invoke()
    if (cached != null) {
        show(cached)
    } else {
        container.layoutParams = container.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        container.removeAllViews()
    }
}
