/*
 * Reloads the view model's native ad. The UI state is set to LOADING, and loadAds then runs with
 * the media type and AdChoices position taken from the config. Its result, null when nothing
 * loaded, goes into adLiveData, and the UI state ends as SHOW or HIDE depending on it.
 */
package com.hk.draberex.ads.admob.nativead

import app.nativeview.getAdsChoicePosition
import app.nativeview.getNativeMediaType
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.NativeMediaType
import kotlinx.coroutines.CoroutineScope

internal class AdsViewModelReloadNative1(
    private val viewModel: AdsViewModel,
    private val trackLoad: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiStateLiveData.value = AdsUiState.LOADING
        val config = viewModel.config
        val mediaType: NativeMediaType = config.getNativeMediaType()
        val adsChoicePosition: AdsChoicePosition = config.getAdsChoicePosition()
        val adLiveData = viewModel.adLiveData

        adLiveData.value = viewModel.nativeAdModel.loadAds(mediaType, adsChoicePosition)

        // Only when trackLoad is set: a null ad is reported as "load_failed" with no ad, and any
        // other as "load_success" with that ad.
        if (trackLoad) {
            val nativeAdModel = viewModel.nativeAdModel
            if (viewModel.adLiveData.value == null) {
                nativeAdModel.trackReloadNative("load_failed", null)
            } else {
                nativeAdModel.trackReloadNative(
                    "load_success",
                    viewModel.adLiveData.value
                )
            }
        }
        // The state follows the value just posted, so a null load hides the slot.
        viewModel.uiStateLiveData.value = if (viewModel.adLiveData.value == null) AdsUiState.HIDE else AdsUiState.SHOW
    }
}
