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
 * Base of the view models of lists with native ads between their items. adItems holds one slot
 * per requested ad: LOADING while its request runs, then LOAD_SUCCESS with the ad or LOAD_FAILED.
 */
abstract class NativeAdListViewModel(val nativeService: NativeAdService) : BaseViewModel(),
    NativeAdService.OnListNativeListener {

    /** Most ads loaded for the list. */
    open val maxAdsCount: Int = 0

    /** List items between two ads. */
    open val distanceAds: Int = 0

    open val adsLoading = MutableStateFlow(false)
    open val adsLoadingState: StateFlow<Boolean> get() = adsLoading.asStateFlow()

    private val _adItems = MutableStateFlow<List<UiState<NativeAd>>>(emptyList())
    val adItems: StateFlow<List<UiState<NativeAd>>> = _adItems.asStateFlow()

    init {
        nativeService.setOnListNativeListener(this)
    }

    /**
     * Ads needed for itemsSize items with one ad before every distance items; none when distance
     * is not positive.
     */
    fun getAdCountSize(itemsSize: Int, distance: Int = distanceAds): Int {
        if (itemsSize <= 0 || distance <= 0) return 0
        return (itemsSize + distance - 1) / distance
    }

    fun loadAds(screen: String, nativeId: String, count: Int, options: NativeAdOptions? = null) {
        nativeService.setOnListNativeListener(this)
        nativeService.loadAdList(screen, nativeId, count, options)
    }

    /** Drops every ad slot, e.g. once the user owns a product and the list shows no ads. */
    fun clearAdsItemCache() {
        _adItems.value = emptyList()
    }

    /** Drops the slots whose ad has not arrived. */
    fun clearAdsItemLoading() {
        _adItems.value = _adItems.value.filter { !it.isStateInitLoading() }
    }

    override fun startLoadList(index: Int) {
        // index is the requested count: open LOADING slots until that many are pending.
        val items = _adItems.value.toMutableList()
        var pending = items.count { it.isStateInitLoading() }
        while (pending < index) {
            items.add(UiState(State.LOADING))
            pending++
        }
        _adItems.value = items
    }

    override fun onLoadedList(index: Int, ads: List<NativeAd?>, isCache: Boolean) {
        // The pending slots take the ads in order. A missing ad fails its slot only on the final
        // delivery (isCache true); the early delivery from the cache leaves it loading.
        val items = _adItems.value.toMutableList()
        var next = 0
        for (i in items.indices) {
            if (next >= index) break
            if (!items[i].isStateInitLoading()) continue
            val ad = ads.getOrNull(next++)
            if (ad != null) {
                items[i] = UiState(State.LOAD_SUCCESS, ad)
            } else if (isCache) {
                items[i] = UiState(State.LOAD_FAILED)
            }
        }
        while (next < index) {
            val ad = ads.getOrNull(next++) ?: continue
            items.add(UiState(State.LOAD_SUCCESS, ad))
        }
        _adItems.value = items
    }

    override fun onCleared() {
        nativeService.removeOnListNativeListener()
        _adItems.value.forEach { it.data?.destroy() }
        super.onCleared()
    }
}
