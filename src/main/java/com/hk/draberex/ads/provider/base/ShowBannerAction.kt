package com.hk.draberex.ads.provider.base

import android.app.Activity
import android.widget.FrameLayout
import ads.AdManager

/**
 * Deferred action that fills the layout through the primary banner manager.
 */
private class ShowBannerAction(
    private val bannerLayout: FrameLayout,
) : () -> Unit {

    override fun invoke() {
        // Needs the activity the layout is shown in; a layout outside an activity is left empty.
        val activity = bannerLayout.context as? Activity ?: return
        AdManager.getInstance().banner.showDialog(activity, bannerLayout, null)
    }
}
