/*
 * Holds the font picker's state: a font list that changes with connectivity, the picked font and
 * size, and a download status. Setting the download state to DOWNLOAD makes downloadUiState follow
 * selectedFont, so selectFont must store the font before it changes the state. updateActiveFont
 * writes the active font from a coroutine.
 */
package com.android.messenger.color.features.font

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.App
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.FontRepository
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import com.android.messenger.color.features.theme.preview_download.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChooseFontViewModel(
    val fontRepository: FontRepository,
    savedStateHandle: SavedStateHandle,
    monitor: ConnectivityManagerNetworkMonitor,
) : BaseViewModel() {
    var selectedPosition = 0

    // Online: all fonts; offline: only the downloaded ones.
    val fontUiState = monitor.isOnline
        .stateIn(true)
        .flatMapLatest { isOnline ->
            if (isOnline) fontRepository.fontDao.loadAll()
                .map { fonts -> fonts.sortedByDescending { it.downloaded } }
            else fontRepository.fontDao.loadFontDownloaded()
                .map { fonts -> fonts.sortedBy { it.fontId } }
        }
        .asUIState()
        .stateIn(UiState(State.INIT))

    /**
     * The start value is 0, not null, so the apply step in ApplyFontClickListener writes 0 unless
     * a size is set first.
     */
    val mutableFontSize = MutableStateFlow<Int?>(0)

    val fontSizeMi = mutableFontSize.asStateFlow()

    private val _selectedFont = MutableStateFlow<FontEntity?>(null)
    val selectedFont = _selectedFont.asStateFlow()

    /**
     * Drives downloadUiState: DOWNLOAD starts a download of the selected font, and any other value
     * yields INIT.
     */
    val mutableDownloadState = MutableStateFlow(DownloadState.DEFAULT)

    val downloadUiState =
        mutableDownloadState.flatMapLatest {
            // While in DOWNLOAD the download follows the selected font, so picking another
            // undownloaded font starts a download for that font.
            if (it == DownloadState.DOWNLOAD) {
                // When the selection changes, flatMapLatest drops the earlier font's download
                // stream. Each new stream starts as LOADING and ends as LOAD_SUCCESS or
                // LOAD_FAILED, carrying the boolean result.
                _selectedFont.flatMapLatest { font ->
                    fontRepository.downloadFont(
                        App.instance,
                        font,
                        false
                    ).map { done -> UiState(if (done) State.LOAD_SUCCESS else State.LOAD_FAILED, done) }
                        .stateIn(UiState(State.LOADING))
                }
            } else flowOf(UiState(State.INIT))
        }
            .stateIn(UiState(State.INIT))

    fun selectFont(fontEntity: FontEntity) {
        // Set the font before the state, so the download that the state change starts is for this
        // font.
        _selectedFont.value = fontEntity
        // For example, a font with downloaded = false moves the state to DOWNLOAD and starts its
        // download, while a downloaded font resets it to DEFAULT, so downloadUiState emits INIT.
        mutableDownloadState.value = if (fontEntity.downloaded) DownloadState.DEFAULT else DownloadState.DOWNLOAD
    }

    fun updateActiveFont(fontId: Long) {
        // Because the write runs in viewModelScope, it is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            fontRepository.fontDao.updateActiveFont(fontId)
        }
    }
}
