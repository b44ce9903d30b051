/*
 * Passes each AdsUiState to the helper and records in AdsScreenRecorder that the slot was shown on
 * this screen.
 */
package com.hk.draberex.ads.admob.nativead

import android.widget.FrameLayout
import app.adconfig.NativeAdConfig
import app.ads.placement.NativeRecordKey
import app.nativead.NativeAdHelper
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import enums.ViewUtils

internal class ActivityNativeAdManagerImplApplyNativeAd4(
    private val helper: NativeAdHelper,
    private val config: NativeAdConfig,
    private val layout: FrameLayout,
    private val screen: String
) :
    Function1<AdsUiState, Unit> {
    override fun invoke(state: AdsUiState) {
        helper.applyState(state)
        // SHOW always counts as shown; HIDE counts only when the config's failedType is
        // SHOW_CROSS, and LOADING never does.
        if (state == AdsUiState.SHOW || (state == AdsUiState.HIDE && config.failedType == FailedNativeType.SHOW_CROSS)) {
            AdsScreenRecorder.onAdsShown(
                NativeRecordKey(
                    ViewUtils.nativeTypeRatio(
                        config.type
                    ), layout.id
                ), screen
            )
        }
    }
}
