/*
 * Backs a theme preview screen. The ThemeDetail from saved state seeds themeDetailState, which is
 * re-queried from the theme DAO so the screen follows database changes. Setting downloadState to
 * DOWNLOAD switches downloadUiState onto the repository download of the loaded detail.
 * updateButtonState derives the button from premium ownership and the theme's flags, while
 * updateActiveTheme and updateThemeUnlock write to the database on the IO dispatcher.
 */
package com.android.messenger.color.features.theme.preview_download

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.billing.AppBillingClient

import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemePreviewViewModel(
    savedStateHandle: SavedStateHandle,
    private val themeRepository: ThemeRepository,
    private val bubbleRepository: BubbleRepository,
    private val wallpaperRepository: WallpaperRepository,
    nativeService: NativeAdService,
) : NativeAdViewModel(nativeService) {

    /**
     * The "themeDetail" saved-state entry is required; the !! throws if it is absent.
     */
    var themeDetail = savedStateHandle.get<ThemeDetail>("themeDetail")!!
    val themeDetailState = MutableStateFlow(themeDetail)

    /**
     * flatMapLatest follows only the latest theme id emitted, and the saved-state detail is shown
     * until the DAO query delivers its first value.
     */
    val themeDetailUiState = themeDetailState.asStateFlow().flatMapLatest {
        themeRepository.themeDao.loadItemThemeDetail(it.theme.themeId)
    }.asUIState().stateIn(UiState(State.INIT, themeDetail))
    val recommendedThemes =
        themeRepository.themeDao.loadRecommendationsTheme(EntityType.FIX.name).asUIState()
            .stateIn(UiState(State.INIT, emptyList()))
    val downloadState = MutableStateFlow(DownloadState.DEFAULT)
    val buttonState = MutableStateFlow(ButtonState.INIT)
    val buttonStateFlow = buttonState.asStateFlow()
    var downloadEnabled = true
    var ready = true


    /**
     * Any state other than DOWNLOAD yields INIT with no data. downloadEnabled is cleared on each
     * DOWNLOAD emission and is never set back to true in this class.
     */
    val downloadUiState = downloadState.flatMapLatest {
        if (it == DownloadState.DOWNLOAD) {
            downloadEnabled = false
            // Uses whatever detail themeDetailUiState holds when DOWNLOAD arrives.
            themeRepository.downloadThemeDetail(
                App.instance,
                themeDetailUiState.value.data,
                TypeQuery.IS_DOWNLOAD
            ).map { result ->
                UiState(State.LOAD_SUCCESS, result)
            }.stateIn(UiState(State.LOADING, null))
        } else {
            flowOf(UiState(State.INIT, null))
        }
    }.stateIn(UiState(State.INIT))

    /**
     * A null argument falls back to the loaded detail. The reward check runs first. For example,
     * isReward=true, unlock=false and downloaded=false give UNLOCK_BY_REWARD for a user without
     * the owned product, but DEFAULT for one who owns it. A downloaded theme gives ADDED if it is
     * active and DOWNLOADED if not.
     */
    fun updateButtonState(themeDetail: ThemeDetail?) {
        val theme = themeDetail?.theme
            ?: themeDetailUiState.value.data?.theme
        val isRealPremium = AppBillingClient.getInstance().hasOwnedProduct()

        if (!isRealPremium && theme != null && theme.isReward && !theme.unlock && !theme.downloaded) {
            buttonState.value = ButtonState.UNLOCK_BY_REWARD
        } else if (theme != null && theme.downloaded) {
            if (theme.isActive) {
                buttonState.value = ButtonState.ADDED
            } else {
                buttonState.value = ButtonState.DOWNLOADED
            }
        } else {
            buttonState.value = ButtonState.DEFAULT
        }
    }

    // set active theme
    fun updateActiveTheme(
        themeId: Long, wallpaperId: Long, bubbleId: Long,
        darkWallpaperId: Long
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                themeRepository.setActiveTheme(themeId, wallpaperId, bubbleId, darkWallpaperId)
            }
            // Runs only after the IO write returns, so the button shows ADDED once the active
            // theme is stored.
            buttonState.value = ButtonState.ADDED
        }
    }

    // Unlock the theme together with its wallpaper and bubble
    fun updateThemeUnlock(themeDetail: ThemeDetail) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                themeRepository.themeDao.updateThemeUnlock(themeDetail.theme.themeId)
                // A null wallpaper or bubble is skipped; the theme itself is unlocked in every
                // case.
                themeDetail.wallpaper?.let {
                    wallpaperRepository.wallpaperDao.updateWallpaperUnlock(it.wallpaperId)
                }
                themeDetail.bubble?.let {
                    bubbleRepository.bubbleDao.updateBubbleUnlock(it.bubbleId)
                }
            }
        }
    }
}
