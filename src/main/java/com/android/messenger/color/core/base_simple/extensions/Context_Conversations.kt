@file:JvmName("ContextConversationsKt")

package com.android.messenger.color.core.base_simple.extensions

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.provider.Telephony.Threads
import android.telephony.PhoneNumberUtils
import androidx.core.app.NotificationManagerCompat
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.models.extensions.getMyContactsCursor
import com.android.messenger.color.core.models.helper.MyContactsContentProvider
import com.android.messenger.color.core.utility.extensions.getIntValue
import com.android.messenger.color.core.utility.extensions.getLongValue
import com.android.messenger.color.core.utility.extensions.getStringValue
import com.android.messenger.color.core.utility.extensions.queryCursor
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The threads of the SMS/MMS provider that hold messages, newest first, as conversations (date in
 * seconds); only [threadId]'s when it is given. Titles are the participants' contact names, looked
 * up among [privateContacts] first, and fall back to their numbers.
 */
fun Context.getConversations(threadId: Long? = null, privateContacts: ArrayList<SimpleContact> = ArrayList()): ArrayList<Conversation> {
    val uri = Uri.parse("${Threads.CONTENT_URI}?simple=true")
    val projection = arrayOf(Threads._ID, Threads.SNIPPET, Threads.DATE, Threads.READ, Threads.RECIPIENT_IDS)
    var selection = "${Threads.MESSAGE_COUNT} > ?"
    var selectionArgs = arrayOf("0")
    if (threadId != null) {
        selection += " AND ${Threads._ID} = ?"
        selectionArgs = arrayOf("0", threadId.toString())
    }
    val sortOrder = "${Threads.DATE} DESC"
    val conversations = ArrayList<Conversation>()
    queryCursor(uri, projection, selection, selectionArgs, sortOrder, true) { cursor ->
        val id = cursor.getLongValue(Threads._ID)
        val snippet = cursor.getStringValue(Threads.SNIPPET) ?: ""
        var date = cursor.getLongValue(Threads.DATE)
        // The provider gives milliseconds; conversations keep seconds.
        if (date.toString().length > 10) {
            date /= 1000
        }
        val rawIds = cursor.getStringValue(Threads.RECIPIENT_IDS) ?: ""
        val recipientIds = rawIds.split(" ").filter { it.isNotEmpty() }.mapNotNull { it.toIntOrNull() }
        val phoneNumbers = getThreadPhoneNumbers(recipientIds)
        if (phoneNumbers.isEmpty()) {
            return@queryCursor
        }
        val names = phoneNumbers.map { number ->
            privateContacts.firstOrNull { it.doesHavePhoneNumber(number) }?.name?.takeIf { it.isNotEmpty() }
                ?: getNameFromPhoneNumber(number)
        }
        val title = names.joinToString(", ")
        val photoUri = if (phoneNumbers.size == 1) {
            privateContacts.firstOrNull { it.doesHavePhoneNumber(phoneNumbers.first()) }?.photoUri ?: ""
        } else {
            ""
        }
        val isGroupConversation = phoneNumbers.size > 1
        val read = cursor.getIntValue(Threads.READ) == 1
        conversations.add(
            Conversation(id, snippet, date.toInt(), read, title, photoUri, isGroupConversation, phoneNumbers.first())
        )
    }
    return conversations
}

/**
 * The addresses that the provider's canonical address table keeps under [recipientIds].
 */
private fun Context.getThreadPhoneNumbers(recipientIds: List<Int>): ArrayList<String> {
    val numbers = ArrayList<String>()
    val uri = Uri.parse("content://mms-sms/canonical-addresses")
    recipientIds.forEach { recipientId ->
        queryCursor(uri, arrayOf("address"), "_id = ?", arrayOf(recipientId.toString())) { cursor ->
            cursor.getStringValue("address")?.let { numbers.add(it) }
        }
    }
    return numbers
}

/**
 * The display name of the contact that has [number], or [number] itself when there is none.
 */
private fun Context.getNameFromPhoneNumber(number: String): String {
    var name = number
    try {
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        contentResolver.query(uri, arrayOf(PhoneLookup.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                name = cursor.getStringValue(PhoneLookup.DISPLAY_NAME)?.takeIf { it.isNotEmpty() } ?: number
            }
        }
    } catch (_: Exception) {
    }
    return name
}

/**
 * Refreshes the stored conversation of [threadId] from the provider, so its snippet and date show
 * the last message left; the conversation is removed when the thread holds no messages any more.
 * The stored title, type and flags are kept.
 */
fun Context.updateLastConversationMessage(threadId: Long) {
    val conversationsDao = MessagesDatabase.getInstance(this).ConversationsDao()
    val stored = conversationsDao.getConversationWithThreadId(threadId)
    val conversation = getConversations(threadId).firstOrNull()
    if (conversation == null) {
        conversationsDao.deleteThreadId(threadId)
        return
    }
    val updated = stored?.copy(snippet = conversation.snippet, date = conversation.date, read = conversation.read)
        ?: conversation
    conversationsDao.insertOrUpdate(updated)
}

/**
 * Launchers badge the app icon by its notifications, so with no unread conversation left the
 * message notifications are cleared.
 */
fun Context.updateUnreadCountBadge(conversations: List<Conversation>) {
    val unreadCount = conversations.count { !it.read }
    if (unreadCount == 0) {
        NotificationManagerCompat.from(this).cancelAll()
    }
}

/**
 * Finds the contact that has [address] among the phone's contacts and those shared by the contacts
 * app, off the main thread; [callback] gets null when none has it.
 */
fun Context.getContactFromAddress(address: String, callback: (contact: SimpleContact?) -> Unit) {
    ensureBackgroundThread {
        val privateContacts = MyContactsContentProvider.getSimpleContacts(
            this, getMyContactsCursor(favoritesOnly = false, withPhoneNumbersOnly = true)
        )
        SimpleContactsHelper(this).getAvailableContacts { contacts ->
            val contact = (contacts + privateContacts).firstOrNull {
                it.doesHavePhoneNumber(address) ||
                    it.phoneNumbers.any { number -> PhoneNumberUtils.compare(number.normalizedNumber, address) }
            }
            callback(contact)
        }
    }
}
