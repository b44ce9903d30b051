package com.android.messenger.color.core.models

/**
 * A row of the search results: a conversation or message hit, or an ad between them.
 */
sealed class ConversationSearchResult {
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
    ) : ConversationSearchResult()

    data class SearchAd(val ad: Any?) : ConversationSearchResult()
}
