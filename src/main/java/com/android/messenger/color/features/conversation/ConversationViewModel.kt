package com.android.messenger.color.features.conversation

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation.listeners.AdModel
import app.conversation.listeners.ContextConversationComparator
import app.conversation.listeners.ConversationModel
import app.conversation.listeners.ListItem
import com.android.messenger.color.R
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the conversation list shows when a list is empty: the visibility of the inbox placeholder,
 * its text, and whether the spam list is empty.
 */
data class ConversationEmptyState(
    val ivEmpty: Int,
    val tvEmpty: Int,
    val isEmpty: Boolean,
)

/**
 * State of the conversation list screen (Inbox and Spam tabs), shared by the activity's fragments.
 * Conversations come from the Room store; rows of type 1 go to the spam tab, every other stored
 * non-archived, non-private row to the inbox.
 */
class ConversationViewModel(
    val themeApp: ThemeAppModel,
    private val connectivityMonitor: ConnectivityManagerNetworkMonitor,
    val nativeAdService: NativeAdService,
) : ViewModel() {

    /** 0 is the inbox tab, 1 the spam tab. */
    val tabIndexFlow = MutableStateFlow(0)

    private val itemsState = MutableStateFlow<List<ListItem>>(emptyList())

    /** Every row of both tabs, in display order. */
    val conversationItems: StateFlow<List<ListItem>> = itemsState.asStateFlow()

    private val loadingState = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /** first is the inbox list, second the spam list. */
    val conversationsState: StateFlow<Pair<List<ListItem>, List<ListItem>>> =
        itemsState.map { splitTabs(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Pair(emptyList(), emptyList()))

    val emptyStateFlow: StateFlow<ConversationEmptyState> =
        conversationsState.map { toEmptyState(it, loadingState.value) }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ConversationEmptyState(View.VISIBLE, R.string.loading_messages, true),
            )

    fun updateTabIndex(index: Int) {
        tabIndexFlow.value = index
    }

    /**
     * Reads the stored conversations on IO and publishes them on Main. Pinned threads come first,
     * then newest first. A null context does nothing.
     */
    fun loadMessenger(context: Context?) {
        val ctx = context ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val stored = try {
                MessagesDatabase.getInstance(ctx).ConversationsDao().getNonArchived()
            } catch (e: Exception) {
                // A failed read shows an empty list rather than stopping the screen.
                emptyList()
            }
            val sorted = sortConversations(ctx, stored)
            withContext(Dispatchers.Main) {
                loadingState.value = false
                itemsState.value = sorted.map { ConversationModel(it) }
            }
        }
    }

    /** The given rows replace the list, after some conversations became private. */
    suspend fun handlePrivateConversations(listConversations: List<ListItem>) {
        withContext(Dispatchers.Main) {
            itemsState.value = listConversations
        }
    }

    /** The given rows replace the list, after some conversations changed. */
    suspend fun onDataUpdateConversation(listConversations: List<ListItem>) {
        withContext(Dispatchers.Main) {
            itemsState.value = listConversations
        }
    }

    /** Drops the ad rows from the list; conversations stay. */
    fun clearAdsItemCache() {
        itemsState.value = itemsState.value.filter { it !is AdModel }
    }

    /** Empties both lists, e.g. while the screen is locked. */
    fun clearConversations() {
        itemsState.value = emptyList()
    }

    private fun sortConversations(context: Context, conversations: List<Conversation>): List<Conversation> {
        @Suppress("UNCHECKED_CAST")
        val pinnedFirst = ContextConversationComparator(context, 0) as Comparator<Conversation>
        return conversations.sortedWith(pinnedFirst.thenByDescending { it.date })
    }

    private fun splitTabs(items: List<ListItem>): Pair<List<ListItem>, List<ListItem>> {
        val inbox = ArrayList<ListItem>()
        val spam = ArrayList<ListItem>()
        for (item in items) {
            if (item is ConversationModel && item.conversation.conversationType == 1) {
                spam.add(item)
            } else {
                inbox.add(item)
            }
        }
        return Pair(inbox, spam)
    }

    private fun toEmptyState(lists: Pair<List<ListItem>, List<ListItem>>, loading: Boolean): ConversationEmptyState {
        val inboxEmpty = lists.first.none { it is ConversationModel }
        val spamEmpty = lists.second.none { it is ConversationModel }
        return ConversationEmptyState(
            ivEmpty = if (inboxEmpty) View.VISIBLE else View.GONE,
            tvEmpty = if (loading) R.string.loading_messages else R.string.no_conversations_found,
            isEmpty = spamEmpty,
        )
    }
}
