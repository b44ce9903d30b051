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
     * Null skips the size step on apply. Any other value, including the initial 0, is written to
     * config.
     */
    val mutableFontSize = MutableStateFlow<Int?>(0)

    val fontSizeMi = mutableFontSize.asStateFlow()

    private val _selectedFont = MutableStateFlow<FontEntity?>(null)
    val selectedFont = _selectedFont.asStateFlow()

    val mutableDownloadState = MutableStateFlow(DownloadState.DEFAULT)

    val downloadUiState =
        mutableDownloadState.flatMapLatest {
            // A StateFlow does not re-emit an equal value, so picking another undownloaded font
            // while already in DOWNLOAD does not restart the download.
            if (it == DownloadState.DOWNLOAD) {
                fontRepository.downloadFont(
                    App.instance,
                    _selectedFont.value,
                    false
                ).map { done -> UiState(if (done) State.LOAD_SUCCESS else State.LOAD_FAILED, done) }
                    .stateIn(UiState(State.LOADING))
            } else flowOf(UiState(State.INIT))
        }
            .stateIn(UiState(State.INIT))

    fun selectFont(fontEntity: FontEntity) {
        // Set the font before the state, because the download reads _selectedFont.value when the
        // state changes.
        _selectedFont.value = fontEntity
        mutableDownloadState.value = if (fontEntity.downloaded) DownloadState.DEFAULT else DownloadState.DOWNLOAD
    }

    fun updateActiveFont(fontId: Long) {
        viewModelScope.launch {
            fontRepository.fontDao.updateActiveFont(fontId)
        }
    }
}
