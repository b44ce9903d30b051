package com.android.messenger.color.features.conversation

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import app.conversation.listeners.ContextConversationComparator
import app.conversation.listeners.ConversationModel
import app.conversation.listeners.ListItem
import com.android.messenger.color.R
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.NativeAdListViewModel
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.base_simple.extensions.getBlockStatusWithSender
import com.android.messenger.color.core.base_simple.extensions.getBlockedNumbers
import com.android.messenger.color.core.base_simple.extensions.getConversations
import com.android.messenger.color.core.database.helper.getConversationsDB
import com.android.messenger.color.core.database.helper.insertOrUpdateConversation
import com.android.messenger.color.core.utility.AppLog
import kotlin.math.max
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What the conversation list shows when a list is empty: the visibility of the inbox placeholder,
 * its text, and whether the spam placeholder shows; each shows only with its own tab.
 */
data class ConversationEmptyState(
    val ivEmpty: Int,
    val tvEmpty: Int,
    val isEmpty: Boolean,
)

/**
 * State of the conversation list screen (Inbox and Spam tabs), shared by the activity's fragments.
 * Conversations come from the Room store; rows of type 1 go to the spam tab, every other stored
 * non-archived, non-private row to the inbox. Conversations of a blocked number are not shown.
 */
class ConversationViewModel(
    val themeApp: ThemeAppModel,
    private val connectivityMonitor: ConnectivityManagerNetworkMonitor,
    val nativeAdService: NativeAdService,
) : NativeAdListViewModel(nativeAdService) {

    override val distanceAds: Int = AdsUtil.distanceAdsValue(AdsNativeEnum.MESSAGE_NATIVE)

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
        combine(conversationsState, loadingState, tabIndexFlow) { lists, loading, tab -> toEmptyState(lists, loading, tab) }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ConversationEmptyState(View.VISIBLE, R.string.loading_messages, false),
            )

    fun updateTabIndex(index: Int) {
        tabIndexFlow.value = index
    }

    /**
     * Shows the stored conversations at once, then brings the store up to date with the SMS/MMS
     * provider's threads and shows the result: new threads are stored, changed ones take the
     * provider's snippet, date, read state and names (a custom title, the type and the archived flag
     * stay), and stored threads that the provider no longer has are removed unless they only hold
     * scheduled messages. Pinned threads come first, then newest first. A null context does nothing.
     */
    fun loadMessenger(context: Context?) {
        val ctx = context ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // A failed read shows an empty list rather than stopping the screen.
            val stored = readStored(ctx)
            if (stored.isNotEmpty()) publish(sortConversations(ctx, stored), loading = true)
            try {
                syncWithProvider(ctx, stored)
            } catch (e: Exception) {
                AppLog.e("sync conversations: ", e)
            }
            publish(sortConversations(ctx, readStored(ctx)), loading = false)
        }
    }

    /** The stored non-archived conversations, less those whose number is on the block list. */
    private fun readStored(context: Context): List<Conversation> = try {
        val blocked = context.getBlockedNumbers()
        context.getConversationsDB().getNonArchived(context)
            .filter { context.getBlockStatusWithSender(listOf(it.phoneNumber), blocked) == null }
    } catch (e: Exception) {
        emptyList()
    }

    private suspend fun publish(conversations: List<Conversation>, loading: Boolean) {
        withContext(Dispatchers.Main) {
            itemsState.value = conversations.map { ConversationModel(it) }
            loadingState.value = loading
        }
    }

    private fun syncWithProvider(context: Context, stored: List<Conversation>) {
        val db = context.getConversationsDB()
        val fromProvider = context.getConversations()
        val providerIds = fromProvider.map { it.threadId }.toSet()
        fromProvider.forEach { conversation ->
            val cached = db.getConversationWithThreadId(conversation.threadId)
            if (cached == null) {
                db.insertOrUpdate(conversation)
            } else {
                val updated = conversation.copy(
                    date = max(cached.date, conversation.date),
                    conversationType = cached.conversationType,
                    isArchived = cached.isArchived,
                    hasAttachment = cached.hasAttachment,
                    error = cached.error,
                )
                if (!Conversation.areContentsTheSame(cached, updated)) {
                    context.insertOrUpdateConversation(updated, cached)
                }
            }
        }
        stored.forEach {
            if (it.threadId !in providerIds && !it.isScheduled) db.deleteThreadId(it.threadId)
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

    private fun toEmptyState(lists: Pair<List<ListItem>, List<ListItem>>, loading: Boolean, tab: Int): ConversationEmptyState {
        val inboxEmpty = tab != 1 && lists.first.none { it is ConversationModel }
        val spamEmpty = tab == 1 && lists.second.none { it is ConversationModel }
        return ConversationEmptyState(
            ivEmpty = if (inboxEmpty) View.VISIBLE else View.GONE,
            tvEmpty = if (loading) R.string.loading_messages else R.string.no_conversations_found,
            isEmpty = spamEmpty,
        )
    }
}
