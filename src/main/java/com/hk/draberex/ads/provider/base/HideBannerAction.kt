package com.hk.draberex.ads.provider.base

import android.widget.FrameLayout
import ads.AdManager

private class HideBannerAction(
    private val bannerLayout: FrameLayout,
) : () -> Unit {

    override fun invoke() {
        // Fills the layout through the secondary banner manager, not the primary one.
        AdManager.getInstance().getSecondaryBannerManager().applyBanner(bannerLayout)
    }
}
