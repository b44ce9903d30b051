/*
 * Supplies the themes of one category, or the newest themes, in two forms. themes pages rows from
 * the theme DAO eight at a time and can weave native ad models between them. uiState loads the
 * whole list on the IO dispatcher and exposes it as a UiState that starts at INIT.
 */
package com.android.messenger.color.features.theme

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import appcontext.AppContextHolder
import app.billing.AppBillingClient
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.models.ThemeDetailModel
import com.android.messenger.color.core.data.models.ThemeDetailModel.MyThemeDetailModel
import com.android.messenger.color.core.data.models.ThemeDetailModel.NativeAdsModel
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.android.messenger.color.R

@OptIn(androidx.paging.ExperimentalPagingApi::class)
@HiltViewModel
class ThemeExploreListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val themeRepository: ThemeRepository,
    connectivityManagerNetworkMonitor: ConnectivityManagerNetworkMonitor,
    nativeAdService: NativeAdService,
) : NativeAdViewModel(
    nativeAdService
) {
    private val maxAdsCount = AdsUtil.maxAdsCountValue(AdsNativeEnum.BACKGROUND_NATIVE)
    /**
     * Ad spacing in grid rows for the background native slot; it is multiplied by itemsPerRow
     * below.
     */
    private val adsDistance = AdsUtil.distanceAdsValue(AdsNativeEnum.BACKGROUND_NATIVE)


    /**
     * This throws if the saved state lacks category_id; a value above 0 selects that category, and
     * 0 or below selects the newest themes.
     */
    private val categoryId = savedStateHandle.get<Long>("category_id")!!

    // Add Ads
    private val themeList : Flow<PagingData<ThemeDetailModel>> = Pager(
        config = PagingConfig(pageSize = 8),
        remoteMediator = null,
        pagingSourceFactory = {
            if(categoryId > 0) {
                // The factory runs for every new PagingSource, so each refresh re-reads the same
                // DAO query.
                themeRepository.themeDao.getThemesPagingToCategoryId(categoryId)
            } else {
                themeRepository.themeDao.getThemesPagingNew()
            }
        }).flow.map { pagingData ->
            pagingData.map {
                // Wrapping rows as MyThemeDetailModel lets ad models share the ThemeDetailModel
                // type in the separator step.
                MyThemeDetailModel(it)
            }
        }

    /**
     * Caching before combine keeps one paging collection, while each new nativeAd value re-runs
     * the separator step on the cached pages. Ads are added only when the remote flag is on and
     * the user owns no product.
     */
    val themes = themeList.cachedIn(viewModelScope)
        .combine(nativeAd) { pagingData, nativeData ->
            if (FirebaseConfigUtil.getBooleanConfigs("enable_native_explore_page") &&
                !AppBillingClient.getInstance().hasOwnedProduct()) {
                // index counts the gaps between adjacent items and is reset on every combine
                // emission. Example: adsDistance 2 and itemsPerRow 3 give a period of 6. Gaps one
                // to five raise index to 6, and the sixth gap meets 6 % 6 == 0 and yields an ad
                // with id 7. So an ad follows every six themes.
                var index = 1
                // Ads are spaced by whole grid rows, so the distance is scaled by the items per row
                val itemsPerRow = 6 / AppContextHolder.get().resources.getInteger(R.integer.spanCountItemTheme)
                pagingData.insertSeparators { before: ThemeDetailModel?, after: ThemeDetailModel? ->
                    if (after == null || before == null) {
                        return@insertSeparators null
                    }
                    // A failed ad load still advances index through the else branch, so later ads
                    // keep the same spacing.
                    if (index % (adsDistance * itemsPerRow) == 0 && nativeData.state != State.LOAD_FAILED) {
                        NativeAdsModel(++index, nativeData)
                    } else {
                        ++index
                        null
                    }
                }
            }
            else pagingData
        }.cachedIn(viewModelScope)
        .stateIn(PagingData.empty())

    /**
     * This uses the same category rule as the pager, but emits whole lists.
     */
    val uiState = (if(categoryId > 0) {
        themeRepository.themeDao.loadThemeDetailByCategory(categoryId)
    } else {
        themeRepository.themeDao.loadThemeDetailByNew()
    }).map {
            it.map { themeDetail ->
                MyThemeDetailModel(themeDetail)
            }
        }.flowOn(Dispatchers.IO)
        .asUIState()
        .stateIn(UiState<List<ThemeDetailModel>>(State.INIT))
}
