/*
 * Holds the state for picking a home background: the list for the adapter, the user's pick in
 * selectedBackground, the last applied wallpaper in currentWallpaper, and the save button mode.
 * onWallpaperSelected sets the pick and derives the button state by comparing it with
 * currentWallpaper. Setting downloadState to DOWNLOAD makes uiState download the pick of that
 * moment, and success makes it the current wallpaper.
 */
package com.android.messenger.color.features.custom_theme.background

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BackgroundHomeViewModel(
    private val wallpaperRepository: WallpaperRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * May be null, which leaves no background preselected.
     */
    val themeDetail = savedStateHandle.get<ThemeDetail>("themeDetail")
    val selectedBackground = MutableStateFlow(themeDetail?.background)
    val background = selectedBackground.asStateFlow()

    /**
     * Null until the first successful download, so any pick counts as different in
     * onWallpaperSelected.
     */
    val currentWallpaper = MutableStateFlow<WallpaperEntity?>(null)

    /**
     * One IndexedPathItem comes first for the gallery tile, then one WallpaperItem per stored row.
     * The list is empty until the database emits.
     */
    val wallpapers =
        this.wallpaperRepository.wallpaperDao.loadAll()
            .map { entities -> listOf(IndexedPathItem()) + entities.map { WallpaperItem(it) } }
            .flowOn(Dispatchers.IO)
            .stateIn(emptyList())
    val downloadState = MutableStateFlow(DownloadState.DEFAULT)

    var hasPendingUpdate = false

    val saveButtonState = MutableStateFlow(ButtonSaveBackgroundState.DEFAULT)
    val saveButtonStateFlow = saveButtonState.asStateFlow()

    var isLoaded = true

    var isUnlockChecked =
        true

    // Starts the download only while the download state asks for it
    val uiState: StateFlow<UiState<*>> =

        downloadState
            .flatMapLatest { state ->
                if (state == DownloadState.DOWNLOAD) {
                    // flatMapLatest cancels this download's collection once the state leaves
                    // DOWNLOAD.
                    downloadWallpaper()
                } else flowOf(UiState<Nothing>(State.INIT))
            }
            .stateIn(UiState<Nothing>(State.INIT))

    /**
     * Reads selectedBackground when called, that is, when DOWNLOAD arrives. It emits LOADING, then
     * LOAD_SUCCESS for a true result or LOAD_FAILED for anything else.
     */
    private fun downloadWallpaper() =
        wallpaperRepository.downloadWallpaper(
            App.instance,
            selectedBackground.value,
            false
        )
            .map { result ->
                if (result == true) {
                    // Resetting to INIT and promoting the pick means that reselecting it later
                    // also gives INIT.
                    saveButtonState.value = ButtonSaveBackgroundState.INIT
                    currentWallpaper.value = selectedBackground.value
                    hasPendingUpdate = true
                }
                UiState(if (result == true) State.LOAD_SUCCESS else State.LOAD_FAILED, result)
            }
            .stateIn(UiState(State.LOADING))

    /**
     * Branches apply in order. For example, a non-pro user's locked, undownloaded reward pick gets
     * UNLOCK_REWARD first, and id 0 gets GALLERY. A pick unlike the current one, or any pick while
     * the current one isn't downloaded, gets DOWNLOADED or DEFAULT by its own downloaded flag.
     * Picking id 5 while a downloaded id 5 is current gets INIT.
     */
    fun onWallpaperSelected(wallpaperEntity: WallpaperEntity) {
        this.selectedBackground.value = wallpaperEntity
        val isProUser = AppBillingClient.getInstance().hasOwnedProduct()

        if (!isProUser && wallpaperEntity.isReward && !wallpaperEntity.unlock && !wallpaperEntity.downloaded) {
            this.saveButtonState.value = ButtonSaveBackgroundState.UNLOCK_REWARD
        } else if (wallpaperEntity.wallpaperId == 0L) {
            this.saveButtonState.value = ButtonSaveBackgroundState.GALLERY
        } else if (wallpaperEntity.wallpaperId != currentWallpaper.value?.wallpaperId
            || currentWallpaper.value?.downloaded == false
        ) {
            if (wallpaperEntity.downloaded && wallpaperEntity.wallpaperId != 0L) {
                this.saveButtonState.value = ButtonSaveBackgroundState.DOWNLOADED
            } else this.saveButtonState.value = ButtonSaveBackgroundState.DEFAULT
        } else {
            this.saveButtonState.value = ButtonSaveBackgroundState.INIT
        }
    }

    /**
     * Marks the selected background as unlocked by id in the database; nothing happens when none
     * is selected.
     */
    fun updateWallpaperUnlock() {
        background.value?.let { wallpaper ->
            viewModelScope.launch {
                wallpaperRepository.wallpaperDao.updateWallpaperUnlock(wallpaper.wallpaperId)
            }
        }
    }
}
