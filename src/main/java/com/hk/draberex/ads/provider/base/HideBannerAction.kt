package com.hk.draberex.ads.provider.base

import android.app.Activity
import android.widget.FrameLayout
import ads.AdManager

private class HideBannerAction(
    private val bannerLayout: FrameLayout,
) : () -> Unit {

    override fun invoke() {
        // Fills the layout through the secondary (collapsible) banner manager, not the primary one.
        // Needs the activity the layout is shown in; a layout outside an activity is left empty.
        val activity = bannerLayout.context as? Activity ?: return
        AdManager.getInstance().collapsibleBanner.attachView(activity, bannerLayout, "", "")
    }
}
