package com.android.messenger.color.core.models

import com.android.messenger.color.core.common.UiState
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A row of the search results: a conversation or message hit (type 0), or an ad between them
 * (type 1).
 */
sealed class ConversationSearchResult(val type: Int) {
    /**
     * [messageId] is -1 for a conversation hit, else the id of the matching message.
     */
    data class SearchResult(
        val messageId: Long,
        val title: String,
        val snippet: String,
        val date: String,
        val threadId: Long,
        var photoUri: String
    ) : ConversationSearchResult(0)

    data class SearchAd(val nativeState: UiState<NativeAd>?) : ConversationSearchResult(1)
}
