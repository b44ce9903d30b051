package com.android.messenger.color.core.ads

import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base of the view models of screens that show one native ad. The shared NativeAdService reports
 * to the view model created last; its ad is published in nativeAd.
 */
abstract class NativeAdViewModel(val nativeService: NativeAdService) : BaseViewModel(),
    NativeAdService.OnNativeAdListener {

    private val _nativeAd = MutableStateFlow(UiState<NativeAd>(State.INIT))
    val nativeAd: StateFlow<UiState<NativeAd>> = _nativeAd.asStateFlow()

    init {
        nativeService.setOnNativeAdListener(this)
    }

    fun loadNativeAd(screen: String, nativeId: String, options: NativeAdOptions? = null, isCache: Boolean = true) {
        nativeService.setOnNativeAdListener(this)
        nativeService.loadNativeAd(screen, nativeId, options, isCache)
    }

    override fun startLoad() {
        // A shown ad stays while the next one loads.
        if (_nativeAd.value.state != State.LOAD_SUCCESS) {
            _nativeAd.value = UiState(State.LOADING)
        }
    }

    override fun onLoaded(ad: NativeAd?) {
        if (ad != null) {
            val previous = _nativeAd.value.data
            _nativeAd.value = UiState(State.LOAD_SUCCESS, ad)
            if (previous !== ad) previous?.destroy()
        } else if (_nativeAd.value.state != State.LOAD_SUCCESS) {
            _nativeAd.value = UiState(State.LOAD_FAILED)
        }
    }

    /** Drops the published ad (destroying it), so the screen shows none. */
    fun clearNativeAd() {
        _nativeAd.value.data?.destroy()
        _nativeAd.value = UiState(State.INIT)
    }

    override fun onCleared() {
        nativeService.removeOnNativeAdListener()
        _nativeAd.value.data?.destroy()
        super.onCleared()
    }
}
