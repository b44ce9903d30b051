/*
 * Tags theme-detail rows as either a theme (type 0) or a native ad slot (type 1), whose ad state
 * defaults to null and sits alongside its index.
 */
package com.android.messenger.color.core.data.models

import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.google.android.gms.ads.nativead.NativeAd

sealed class ThemeDetailModel(val type: Int) {

    data class MyThemeDetailModel(
        val themeDetail: ThemeDetail
    ) : ThemeDetailModel(0)

    data class NativeAdsModel(
        val index: Int,
        val ad: UiState<NativeAd>? = null
    ) : ThemeDetailModel(1)
}
