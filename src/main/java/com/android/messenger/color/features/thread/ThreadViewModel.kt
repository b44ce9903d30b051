package com.android.messenger.color.features.thread

import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.data.repositories.StickerRepository
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * flatMapLatest cancels the previous sticker load each time the online state changes, so only the
 * latest source feeds stickers.
 */
class ThreadViewModel(
    private val stickerRepository: StickerRepository,
    monitor: ConnectivityManagerNetworkMonitor
) : BaseViewModel() {

    /**
     * Read-only to callers through stickerList, so only this class can change it.
     */
    private val mutableStickers = MutableStateFlow(emptyList<StickerDetail>())

    // Online: a limited number of stickers; offline: only the downloaded ones
    val stickers = monitor.isOnline().stateIn(true)
        .flatMapLatest { isOnline ->
            if (isOnline) stickerRepository.stickerDao.loadStickerLimit(10)
            else stickerRepository.stickerDao.loadStickerDownloaded()
        }
        .stateIn(emptyList())

    /**
     * Null means no message is selected; exposed read-only as selection.
     */
    private val mutableSelection = MutableStateFlow<Message?>(null)

    val selection = mutableSelection.asStateFlow()

    val stickerList = mutableStickers.asStateFlow()
}
