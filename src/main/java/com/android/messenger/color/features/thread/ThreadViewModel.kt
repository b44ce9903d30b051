package com.android.messenger.color.features.thread

import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.data.repositories.StickerRepository
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import com.google.mlkit.nl.smartreply.SmartReplySuggestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * flatMapLatest cancels the previous sticker load each time the online state changes, so only the
 * latest source feeds stickers.
 */
class ThreadViewModel(
    private val stickerRepository: StickerRepository,
    monitor: ConnectivityManagerNetworkMonitor
) : BaseViewModel() {

    /**
     * Smart reply suggestions for the open conversation, written by the fragment and read through
     * smartReplies.
     */
    val mutableStickers = MutableStateFlow(emptyList<SmartReplySuggestion>())

    // Online: a limited number of stickers; offline: only the downloaded ones
    val stickers = monitor.isOnline().stateIn(true)
        .flatMapLatest { isOnline ->
            if (isOnline) stickerRepository.stickerDao.loadStickerLimit(10)
            else stickerRepository.stickerDao.loadStickerDownloaded()
        }
        .stateIn(emptyList())

    /**
     * The sticker pack chosen in the sticker panel; null means none is selected. Exposed read-only
     * as selection.
     */
    val mutableSelection = MutableStateFlow<StickerDetail?>(null)

    val selection = mutableSelection.asStateFlow()

    val smartReplies = mutableStickers.asStateFlow()

    // The items of the selected pack, for the sticker grid; empty while no pack is selected
    val selectedStickerItems = selection.map { it?.stickerItems.orEmpty() }.stateIn(emptyList())

    fun selectCategory(category: StickerDetail) {
        mutableSelection.value = category
    }
}
