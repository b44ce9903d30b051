/*
 * Shows one sticker's stored details and runs its download for the detail screen. The
 * StickerDetail saved under "sticker_item" seeds detailFlow, and its id drives a sticker DAO query
 * that becomes uiState. When downloadState is DOWNLOAD and isOnline is true, combinedState starts
 * the repository download for the sticker currently in uiState. Any change to either input makes
 * flatMapLatest choose again.
 */
package com.android.messenger.color.features.sticker_detail

import androidx.lifecycle.SavedStateHandle
import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.StickerRepository
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import com.android.messenger.color.features.theme.preview_download.ButtonState
import com.android.messenger.color.features.theme.preview_download.DownloadState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
class StickerDetailViewModel(
    stickerRepository: StickerRepository,
    val savedStateHandle: SavedStateHandle,
    nativeService: NativeAdService,
    networkMonitor: ConnectivityManagerNetworkMonitor
) : NativeAdViewModel(nativeService) {

    /**
     * This may be null when the key is absent, and the DAO lookup below then uses id -1.
     */
    private val detail = savedStateHandle.get<StickerDetail>("sticker_item")
    val isOnline = networkMonitor.isOnline().stateIn(true)

    private val detailFlow = MutableStateFlow(detail)
    /**
     * Each emission of detailFlow makes flatMapLatest drop the previous query, so only the current
     * sticker's rows are observed. Until the DAO emits, the saved detail is shown with State.INIT.
     */
    val uiState = detailFlow.asStateFlow().flatMapLatest {
        stickerRepository.stickerDao.loadStickerDetailItem(
            it?.sticker?.stickerId?.toInt() ?: -1
        )
    }.asUIState()
        .stateIn(UiState(State.INIT, detail))

    val downloadState = MutableStateFlow(DownloadState.DEFAULT)

    val buttonState = MutableStateFlow(ButtonState.INIT)
    val buttonStateFlow = buttonState.asStateFlow()
    var downloadEnabled = true

    // Starts the download only when it was requested while online
    val combinedState = combine(
        downloadState,
        isOnline
    ) { state: DownloadState, online: Boolean -> state to online }
        .flatMapLatest { (downloadState, isOnline) ->
            if (downloadState == DownloadState.DOWNLOAD && isOnline) {
                // This is cleared when a download starts and is never set back to true in this
                // class.
                downloadEnabled = false
                stickerRepository.downloadSticker(
                    App.instance,
                    uiState.value.data?.sticker,
                    false
                )
                    .asUIState()
                    .stateIn(UiState(State.LOADING))
            } else {
                // When downloadState leaves DOWNLOAD or the device goes offline, the download flow
                // is no longer observed and INIT is reported instead.
                flowOf(
                    UiState(State.INIT)
                )
            }
        }.stateIn(UiState(State.INIT))

}
