package com.hk.draberex.ads.provider.base

import android.widget.FrameLayout
import ads.AdManager

/**
 * Deferred action that fills the layout through the primary banner manager.
 */
private class ShowBannerAction(
    private val bannerLayout: FrameLayout,
) : () -> Unit {

    override fun invoke() {
        AdManager.getInstance().getBannerManager().applyBanner(bannerLayout)
    }
}
