package com.hk.draberex.ads.admob.nativead

/**
 * What a native ad container shows: the loading placeholder, the loaded ad, or nothing (no ad, or
 * the load failed).
 */
enum class AdsUiState {
    LOADING,
    SHOW,
    HIDE
}
