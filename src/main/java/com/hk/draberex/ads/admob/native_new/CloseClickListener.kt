package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.tasks.AdRequestParams
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.common.toLifecycleScope
import kotlinx.coroutines.launch

/**
 * Close button of the full-screen native ad: closes the ad (NativeFullScreenAd.handleCloseAds) and
 * drops the back press callback, which would otherwise close it a second time.
 */
internal class CloseClickListener(
    private val owner: NativeFullScreenAd,
    private val activity: Activity,
    private val params: AdRequestParams,
    private val ad: NativeAd,
    private val replaceExisting: Boolean,
    private val container: ViewGroup,
    private val clearAll: Boolean,
    private val backPressCallback: BackPressCallback,
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.toLifecycleScope().launch {
            owner.handleCloseAds(params, ad, replaceExisting, container, clearAll)
        }
        backPressCallback.remove()
    }
}
