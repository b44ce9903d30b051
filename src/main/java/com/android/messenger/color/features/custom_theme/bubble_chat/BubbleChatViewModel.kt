/*
 * Holds the bubble picker's state. The theme detail from saved state seeds the selected bubble,
 * and that selection is combined with the stored bubble list to mark one item as selected.
 * Selecting a bubble sets the save-button state. Setting downloadState to DOWNLOAD downloads the
 * selected bubble and reports the outcome through downloadResult.
 */
package com.android.messenger.color.features.custom_theme.bubble_chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.AppBillingClient
import com.android.messenger.color.app.App
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.features.theme.preview_download.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.bubble.BubbleItem

class BubbleChatViewModel(
    private val repository: BubbleRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val themeDetail = savedStateHandle.get<ThemeDetail>("themeDetail")

    private val selectedBubble = MutableStateFlow(themeDetail?.bubble)
    val readonlySelectedBubble: StateFlow<BubbleEntity?> = selectedBubble.asStateFlow()

    val currentBubble = MutableStateFlow<BubbleEntity?>(null)

    /**
     * Re-emits whenever the stored list or the selection changes; items match the selection by
     * bubbleId, so a null selection marks no item.
     */
    val bubbles = combine(repository.bubbleDao.loadAll(), selectedBubble) { localBubbles, selected ->
        UiState(
            state = State.LOAD_SUCCESS,
            data = localBubbles.map { bubble ->
                BubbleItem(
                    bubble = bubble,
                    isSelected = selected != null && bubble.bubbleId == selected.bubbleId
                )
            }
        )
    }.stateIn(UiState(State.INIT))

    val downloadState = MutableStateFlow(DownloadState.DEFAULT)
    val saveButtonState = MutableStateFlow(ButtonSaveState.DEFAULT)
    val readonlySaveButtonState: StateFlow<ButtonSaveState> = saveButtonState.asStateFlow()

    /**
     * flatMapLatest drops the running download flow whenever downloadState changes, so setting it
     * back to DEFAULT resets the result to INIT.
     */
    val downloadResult = downloadState.flatMapLatest { state ->
        when (state) {
            DownloadState.DOWNLOAD -> {
                // Reads the selection once, when DOWNLOAD is set; selecting another bubble
                // afterwards does not restart the download.
                repository.downloadBubble(App.instance, selectedBubble.value).map {
                    UiState<Nothing>(
                        // The repository emits whether the bubble is on disk.
                        state = if (it) State.LOAD_SUCCESS else State.LOAD_FAILED
                    )
                }.stateIn(UiState<Nothing>(State.LOADING))
            }
            else -> flowOf(UiState<Nothing>(State.INIT))
        }
    }.stateIn(UiState<Nothing>(State.INIT))

    /**
     * The checks run in order and the first match wins. A reward bubble that is neither unlocked
     * nor downloaded gives UNLOCK_REWARD when no product is owned, even if it is the current
     * bubble.
     */
    fun selectBubble(bubble: BubbleEntity) {
        selectedBubble.value = bubble
        if (AppBillingClient.getInstance().hasOwnedProduct().not()) {
            if (bubble.isReward && bubble.unlock.not() && bubble.downloaded.not()) {
                saveButtonState.value = ButtonSaveState.UNLOCK_REWARD
                return
            }
        }

        // Reselecting the current bubble gives INIT only if that bubble is downloaded; the match
        // is by bubbleId against currentBubble, which this class never sets.
        if (bubble.bubbleId == currentBubble.value?.bubbleId && currentBubble.value?.downloaded == true) {
            saveButtonState.value = ButtonSaveState.INIT
            return
        }

        if (bubble.downloaded) {
            saveButtonState.value = ButtonSaveState.DOWNLOADED
        } else {
            saveButtonState.value = ButtonSaveState.DEFAULT
        }
    }

    fun updateButtonState(buttonState: ButtonSaveState) {
        saveButtonState.value = buttonState
    }

    /**
     * Only the stored entity is updated; selectedBubble keeps its old unlock flag, and nothing
     * happens when no bubble is selected.
     */
    fun updateBubbleUnlock() {
        selectedBubble.value?.let {
            viewModelScope.launch {
                repository.bubbleDao.updateBubbleUnlock(it.bubbleId)

            }
        }
    }

    var isApplied: Boolean = false

    var isFirstLoad: Boolean = true

    var isFirstDownload: Boolean = true

}
