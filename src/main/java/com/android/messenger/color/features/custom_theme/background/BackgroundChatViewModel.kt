/*
 * Holds the wallpaper picker's state for a theme read from the saved state. The selection starts
 * as the theme's wallpaper and changes through selectWallpaper, which also picks the save button
 * state. Setting downloadState to DOWNLOAD makes uiState download the selected wallpaper, going
 * from LOADING to LOAD_SUCCESS. Any other value puts uiState back to INIT.
 */
package com.android.messenger.color.features.custom_theme.background

import androidx.lifecycle.SavedStateHandle
import app.diff.IndexedPathItem
import app.diff.WallpaperItem

import app.billing.AppBillingClient
import com.android.messenger.color.app.App
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.features.theme.preview_download.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class BackgroundChatViewModel(
  val wallpaperRepository: WallpaperRepository,
  savedStateHandle: SavedStateHandle
) : BaseViewModel() {
  val themeDetail: ThemeDetail? = savedStateHandle.get("themeDetail")

  private var initialized = true
  private val selectedWallpaper = MutableStateFlow(themeDetail?.wallpaper)
  val wallpaperFlow = selectedWallpaper.asStateFlow()

  /**
   * Starts as null and is never set in this class, so the INIT button case needs a caller to
   * assign it.
   */
  val currentWallpaper = MutableStateFlow<WallpaperEntity?>(null)

  /**
   * One IndexedPathItem always comes before the stored wallpapers, so three database rows give the
   * adapter four items.
   */
  val wallpapers = wallpaperRepository.wallpaperDao.loadAll()
    .map { wallpapers -> listOf(IndexedPathItem()) + wallpapers.map { WallpaperItem(it) } }
    .flowOn(Dispatchers.IO)
    .stateIn(emptyList())

  val downloadState = MutableStateFlow(DownloadState.DEFAULT)
  val uiState = downloadState
    .flatMapLatest { downloadState ->
      if (downloadState == DownloadState.DOWNLOAD)
        // The selection is read once, when DOWNLOAD is emitted, so picking another wallpaper later
        // does not restart this download; a new downloadState value cancels it.
        wallpaperRepository.downloadWallpaper(App.instance, selectedWallpaper.value, false)
          .map { wallpaper -> UiState(State.LOAD_SUCCESS, wallpaper) }
          .stateIn(UiState(State.LOADING))
      else {
        flowOf(UiState<WallpaperEntity?>(State.INIT))
      }
    }
    .stateIn(UiState(State.INIT))

  val saveButtonState: MutableStateFlow<ButtonSaveBackgroundState>
 = MutableStateFlow(ButtonSaveBackgroundState.DEFAULT)
  val saveButton = saveButtonState.asStateFlow()

  fun selectWallpaper(wallpaper: WallpaperEntity) {
    selectedWallpaper.value = wallpaper


    // The checks run in order. A locked, undownloaded reward wallpaper shows UNLOCK_REWARD even if
    // its id is 0 or matches currentWallpaper, unless an owned product is reported.
    saveButtonState.value = if (
      !AppBillingClient.getInstance().hasOwnedProduct() &&
      wallpaper.isReward &&
      !wallpaper.unlock &&
      !wallpaper.downloaded
    ) {
      ButtonSaveBackgroundState.UNLOCK_REWARD
    } else if (wallpaper.wallpaperId == 0L) {
      ButtonSaveBackgroundState.GALLERY
    } else if (wallpaper.wallpaperId == currentWallpaper.value?.wallpaperId && currentWallpaper.value?.downloaded == true) {
      ButtonSaveBackgroundState.INIT
    } else {
      // For example, a downloaded wallpaper with id 5 that is not current gets DOWNLOADED, and one
      // that is not downloaded gets DEFAULT.
      if (wallpaper.downloaded && wallpaper.wallpaperId != 0L) ButtonSaveBackgroundState.DOWNLOADED else ButtonSaveBackgroundState.DEFAULT
    }
  }

  private var firstLoad = true
  private var pendingLoad = false
}
