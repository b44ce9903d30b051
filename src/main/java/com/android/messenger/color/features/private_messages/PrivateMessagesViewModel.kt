/*
 * Keeps the private-conversation list for one screen and mixes native ads into it. loadMessenger
 * reads stored private conversations on IO, sorts them and publishes them at once through
 * submitConversations. It then runs getNewConversations, which syncs the database with the
 * conversations built from phone-number contacts: it inserts unknown threads, deletes stale ones,
 * moves scheduled messages and updates changed details. After that it re-reads, re-sorts and
 * publishes the list again. conversationItems combines conversationsState with adItems, so the
 * shown list is rebuilt whenever either changes. submitConversations may request ads before it
 * publishes.
 */
package com.android.messenger.color.features.private_messages

import app.contacts.sort.DateTieBreakComparator
import app.conversation.listeners.AdModel
import app.conversation.listeners.ContextConversationComparator
import app.conversation.listeners.ConversationModel
import android.content.Context
import android.database.Cursor
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.NativeAdListViewModel
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel
import com.android.messenger.color.core.base_simple.extensions.getConversations
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.helper.clearExpiredScheduledMessages
import com.android.messenger.color.core.database.helper.getConversationsDB
import com.android.messenger.color.core.database.helper.getMessagesDao
import com.android.messenger.color.core.database.helper.insertOrUpdateConversation
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.extensions.getMyContactsCursor
import com.android.messenger.color.core.models.helper.MyContactsContentProvider
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.billing.AppBillingClient

class PrivateMessagesViewModel(
            themeAppModel: ThemeAppModel,
            private val networkMonitor: ConnectivityManagerNetworkMonitor,
            nativeAdService: NativeAdService
) :
    NativeAdListViewModel(nativeAdService) {

    /**
     * Cap on how many ads submitConversations will request in one call.
     */
    override val maxAdsCount = AdsUtil.maxAdsCountValue(AdsNativeEnum.MESSAGE_NATIVE)
    /**
     * Number of conversation rows placed between two ads in conversationItems.
     */
    override val distanceAds: Int = AdsUtil.distanceAdsValue(AdsNativeEnum.MESSAGE_NATIVE)
    override val adsLoading = MutableStateFlow(false)
    override val adsLoadingState = adsLoading.asStateFlow()

    /**
     * Typed List<Any> so it can hold the ConversationModel items from submitConversations or
     * whatever list the onData methods pass in.
     */
    val conversationsState: MutableStateFlow<List<Any>> = MutableStateFlow(listOf())
    /**
     * Starts empty and is recomputed whenever conversationsState or adItems emits.
     */
    val conversationItems =
        combine(
            conversationsState,
            adItems,
        ) { conversations, iAds ->
            if (conversations.isEmpty()) {
                // An empty conversation list never shows ads, even if some are loaded.
                return@combine conversations
            }
            // Ads are mixed in only when the remote flag is on and the user owns no product;
            // otherwise the plain list passes through.
            if (FirebaseConfigUtil.getBooleanConfigs("enable_native_private_messages_pages") && !AppBillingClient.getInstance().hasOwnedProduct()) {
                val itemsSize = conversations.size
                val adsCount = getAdCountSize(itemsSize)
                if (adsCount <= 0) {
                    return@combine conversations
                }
                // Ads that failed to load are dropped, so they never take a slot.
                val listFake =
                    iAds.filter { it.state != State.LOAD_FAILED } // remove failed ads
                val newList = conversations.toMutableList()
                // Example: distanceAds 3, 10 conversations, adsCount 3, two usable ads. Inserts go
                // at 0, 4 and 8, reusing the first ad at 8. The counter then reaches 12, which
                // fails 12 < 10+3-1, so the loop stops.
                var index = 0
                var nativeAdCount = 0
                // insert an ad every distanceAds items, cycling through the available ads
                do {
                    val it = listFake.getOrNull(index)
                    if (it != null && it.state != State.LOAD_FAILED) {
                        // A slot past the current end is skipped, but the counter still advances,
                        // so the loop still ends.
                        if (nativeAdCount < newList.size) {
                            newList.add(nativeAdCount, AdModel(it))
                        }
                        nativeAdCount += (distanceAds + 1)
                        index++
                    }
                    // Wraps around so ads are reused when there are more slots than ads.
                    if (index >= listFake.size) {
                        index = 0
                    }
                } while (nativeAdCount < itemsSize + adsCount - 1 && listFake.isNotEmpty())
                return@combine newList
            }
            return@combine conversations
        }.stateIn(emptyList())

    /**
     * Wraps each conversation in a ConversationModel. The list is published inside the coroutine,
     * after any ad request.
     */
    fun submitConversations(sortedConversations: ArrayList<Conversation>) {
        val list = sortedConversations.map { conversation ->
            ConversationModel(conversation)
        }
        viewModelScope.launch {
            if (FirebaseConfigUtil.getBooleanConfigs("enable_native_private_messages_pages")) {
                if (!AppBillingClient.getInstance().hasOwnedProduct()) {
                    // When offline, no request is made and items still loading are cleared.
                    if (!networkMonitor.isCurrentlyConnected()) {
                        clearAdsItemLoading()
                    } else {
                        // The wanted ad count for this list size is capped at maxAdsCount.
                        val adsCount = getAdCountSize(list.size, distanceAds)
                        val currentAds = adItems.value
                        var count = min(adsCount, maxAdsCount)
                        // If ads already exist, only the first count ones still INIT or LOADING
                        // are requested. Example: count 3 and states [LOADED, LOADING, INIT, INIT]
                        // give take(3) and a request for 2.
                        if (currentAds.isNotEmpty()) {
                            val adRequest = LinkedList(currentAds.take(count))
                            count = adRequest.count {
                                it.state == State.INIT || it.state == State.LOADING
                            }
                        }
                        if (count > 0) {
                            loadAds("private_message_screen", "ca-app-pub-0000000000000000/0000000000", count)
                        }
                    }
                }
            }
            // Runs on every path, including when the flag is off or the user owns a product.
            conversationsState.value = list
        }
    }

    /**
     * Replaces the whole list on the main thread; the ad mix is redone by conversationItems.
     */
    suspend fun onDataUpdateConversation(
        listConversations: List<Any>,
    ) {
        withContext(Dispatchers.Main) {
            conversationsState.value = listConversations
        }
    }

    /**
     * Works the same way as onDataUpdateConversation: a full replace on the main thread.
     */
    suspend fun onDataRemovePrivateConversations(
        listConversations: List<Any>,
    ) {
        withContext(Dispatchers.Main) {
            conversationsState.value = listConversations
        }
    }

    fun loadMessenger(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val oldConversations =
                try {
                    // Any failure reading the database gives an empty list, so loading still
                    // continues.
                    ArrayList(context.getConversationsDB().getPrivateNonArchived(context))
                } catch (e: Exception) {
                    arrayListOf()
                }

            // load the stored private conversations and draw them
            val conversations =
                oldConversations
                    .sortedWith(DateTieBreakComparator(ContextConversationComparator(context, 2), 4))
                    .toMutableList()

            // Publishing moves to the main thread, while the cleanup below runs on at the same
            // time on IO, with no fixed order between them.
            viewModelScope.launch(Dispatchers.Main) {
                loadMessengerConversations(
                    conversations as ArrayList<Conversation>,
                    context,
                    oldConversations,
                )
            }

            // Expired scheduled messages are cleared for each stored thread read above.
            oldConversations.forEach {
                context.clearExpiredScheduledMessages(it.threadId)
            }
        }
    }

    /**
     * Shows the stored list first, then starts the contact sync; a null context skips the sync.
     */
    private fun loadMessengerConversations(
        newConversations: ArrayList<Conversation>,
        context: Context?,
        oldConversations: ArrayList<Conversation>,
    ) {
        submitConversations(newConversations)

        // Copied so the sync adds to its own list and not to oldConversations.
        val conversations = oldConversations.toMutableList()

        if (context != null) {
            val contactsCursor = context.getMyContactsCursor(favoritesOnly = false, withPhoneNumbersOnly = true)
            getNewConversations(context, contactsCursor, conversations)
        }
    }

    private fun getNewConversations(
        context: Context,
        cursor: Cursor?,
        conversations: MutableList<Conversation>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Contacts come from the cursor opened with phone-number-only rows.
            val privateMembers = MyContactsContentProvider.getSimpleContacts(context, cursor)
            val privateConversations = context.getConversations(privateContacts = privateMembers)
            // Same list object as the argument, so the additions below change the caller's copy.
            val mergedConversations = conversations

            // store conversations that are not known yet
            privateConversations.forEach { privateConversation ->
                if (privateConversation.threadId !in mergedConversations.map { it.threadId }) {
                    val findConversation = context.getConversationsDB().getConversationWithThreadId(privateConversation.threadId)
                    if (findConversation == null) {
                        context.getConversationsDB().insertOrUpdate(privateConversation)
                        mergedConversations.add(privateConversation)
                    } else {
                        val newConversation = privateConversation.copy(conversationType = findConversation.conversationType)
                        context.getConversationsDB().insertOrUpdate(newConversation)
                        mergedConversations.add(privateConversation)
                    }
                }
            }
            // Stored threads missing from the contact results are deleted unless marked scheduled.
            mergedConversations.forEach { oldConversation ->
                val threadId = oldConversation.threadId
                val isScheduledMessageWithoutInsertion = oldConversation.isScheduled
                if (threadId !in privateConversations.map { it.threadId } && !isScheduledMessageWithoutInsertion) {
                    context.getConversationsDB().deleteThreadId(threadId)
                }
                val conversationWithSameNumber =
                    privateConversations.find {
                        it.phoneNumber == oldConversation.phoneNumber
                    }
                // A scheduled-only conversation whose phone number now matches a real thread is
                // deleted. Its scheduled messages are moved to the real threadId, and the two
                // conversations are merged.
                if (isScheduledMessageWithoutInsertion && conversationWithSameNumber != null) {
                    context.getConversationsDB().deleteThreadId(threadId)

                    context.getMessagesDao().getScheduledThreadMessages(threadId).forEach { message ->
                        val newScheduledMessage = message.copy(threadId = conversationWithSameNumber.threadId)
                        context.getMessagesDao().insertOrUpdate(newScheduledMessage)
                    }

                    context.insertOrUpdateConversation(conversationWithSameNumber, oldConversation)
                }
            }

            // update conversations title, photo and phone number from contacts
            mergedConversations.forEach { oldConversation ->
                val conversationModified =
                    privateConversations.firstOrNull {
                        // Matches only a thread whose fresh contact data differs from the stored
                        // entry.
                        it.threadId == oldConversation.threadId &&
                            !Conversation.areContentsTheSame(oldConversation, it)
                    }

                if (conversationModified != null) {
                    // Keeps the later date and the stored type. Example: stored date 1000 and
                    // fresh 900 give 1000.
                    val updatedConversation =
                        conversationModified.copy(
                            date = max(oldConversation.date, conversationModified.date),
                            conversationType = oldConversation.conversationType,
                        )
                    context.insertOrUpdateConversation(updatedConversation)
                }
            }

            // Re-read from the database so the list shows every insert and delete above.
            val privateNonArchived =
                context.getConversationsDB().getPrivateNonArchived(context) as ArrayList<Conversation>

            // sort the stored private conversations
            val sortedConversations =
                privateNonArchived
                    .sortedWith(
                        DateTieBreakComparator(ContextConversationComparator(context, 1), 3),
                    )
                    .toMutableList()

            // Republishing on the main thread makes conversationItems place the ads again.
            viewModelScope.launch(Dispatchers.Main) {
                submitConversations(sortedConversations as ArrayList<Conversation>)
            }
        }
    }
}
