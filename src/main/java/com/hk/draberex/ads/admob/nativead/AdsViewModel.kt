/*
 * Holds one native ad and its display state for a screen as LiveData, and starts loading as soon
 * as it is created. Every load goes through reloadNative, which swaps in the new ad, destroys the
 * old one and sets SHOW or HIDE; onCleared destroys whatever ad remains.
 */
package com.hk.draberex.ads.admob.nativead

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adconfig.NativeAdConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.NativeMediaType
import app.nativead.NativeAdUtils
import kotlinx.coroutines.launch

class AdsViewModel(
    val nativeAdModel: NativeAdModel,
    val config: NativeAdConfig
) : ViewModel() {
    val adLiveData = MutableLiveData<NativeAd?>()
    val uiStateLiveData = MutableLiveData<AdsUiState>()
    val reloadLiveData = MutableLiveData<Any?>(null)


    init {
        Log.d("AdsViewModel", ": init")
        reloadNative(false)
    }

    /**
     * Tải lại quảng cáo bản địa.
     */
    fun reloadNative(byTime: Boolean) {
        Log.d(
            "AdsViewModel",
            "reloadNative: ${uiStateLiveData.value} ${nativeAdModel.deadline}"
        )
        if (byTime) {
            nativeAdModel.trackReloadNative("start_reload", null)
        }
        // A load already in progress blocks any new request, timed or not.
        if (uiStateLiveData.value == AdsUiState.LOADING) {
            if (byTime) {
                nativeAdModel.trackReloadNative("canceled_by_loading", null)
            }
            return
        }
        // Timed reloads are refused while deadline is Long.MAX_VALUE or 0, unless the last result
        // was HIDE, so an empty slot can still retry.
        if (byTime && (nativeAdModel.deadline == Long.MAX_VALUE || nativeAdModel.deadline == 0L)) {
            if (uiStateLiveData.value != AdsUiState.HIDE) {
                nativeAdModel.trackReloadNative("canceled_by_time", null)
                return
            }
        }
        viewModelScope.launch {
            uiStateLiveData.value = AdsUiState.LOADING
            val ad = nativeAdModel.loadAds(
                NativeMediaType.ALL,
                with(NativeAdUtils) { config.getAdsChoicePosition() } ?: AdsChoicePosition.LEFT
            )
            val oldAd = adLiveData.value
            adLiveData.value = ad
            // The identity check keeps a reused instance from being destroyed while it is
            // displayed.
            if (oldAd !== ad) oldAd?.destroy()
            uiStateLiveData.value = if (ad == null) AdsUiState.HIDE else AdsUiState.SHOW
        }
    }

    override fun onCleared() {
        super.onCleared()
        adLiveData.value?.destroy()
        adLiveData.value = null
    }
}
