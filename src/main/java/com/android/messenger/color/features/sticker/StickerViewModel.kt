/*
 * Exposes sticker data from the DAO as state flows and writes the user's sticker changes back
 * through the same DAO. Both sticker lists start as an INIT UiState until the database emits, and
 * isOnline starts as true until the network monitor reports. addItem and removeItem set a
 * sticker's active flag by its id, and updateStickerIndexes saves a new ordering. Each write runs
 * in viewModelScope, so pending writes are cancelled when the view model is cleared.
 */
package com.android.messenger.color.features.sticker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.StickerRepository
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StickerViewModel @Inject constructor(
    val stickerRepository: StickerRepository,
    savedStateHandle: SavedStateHandle,
    networkMonitor: ConnectivityManagerNetworkMonitor
) : BaseViewModel() {
    /**
     * Nothing in this class changes this flag; other code that holds the view model sets it and
     * observes it.
     */
    val loadingState = MutableStateFlow(false)
    val stickerDetails = stickerRepository.stickerDao.loadStickerDetailAll().asUIState().stateIn(
        UiState(State.INIT),
    )

    val isOnline: StateFlow<Boolean> = networkMonitor.isOnline.stateIn(
        true,
    )

    val downloadedStickers = stickerRepository.stickerDao.loadStickerDownloaded().asUIState().stateIn(
        UiState(State.INIT),
    )

    fun addItem(item: StickerDetail) {
        viewModelScope.launch {
            // Only the sticker's id is used, so any StickerDetail that carries the right sticker
            // id works.
            stickerRepository.stickerDao.updateActive(item.sticker.stickerId, true)
        }
    }

    fun removeItem(item: StickerDetail) {
        viewModelScope.launch {
            stickerRepository.stickerDao.updateActive(item.sticker.stickerId, false)
        }
    }

    fun updateStickerIndexes(stickerDetails: ArrayList<StickerDetail>) {
        viewModelScope.launch {
            // The list is mapped to its sticker entities in order, and that order is passed to the
            // DAO unchanged.
            stickerRepository.stickerDao.updateStickerIndexes(stickerDetails.map { it.sticker })
        }
    }
}
