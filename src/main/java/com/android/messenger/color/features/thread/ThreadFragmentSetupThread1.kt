/*
 * Reloads a conversation's contacts, messages and participants, then rebuilds the message list.
 * Messages are reloaded unless the thread is in recycle-bin mode. If the list hashes the same as
 * before and no participant still has a number as its name, only the adapter is rebuilt. Otherwise
 * it reloads participants and replaces number-only names with contact names, in both participants
 * and message senders. When no participant exists, it builds one from intent extras. It then
 * stores the messages, measures attachment sizes, and refreshes the adapter and layout.
 */
package com.android.messenger.color.features.thread

import android.database.Cursor
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.database.helper.getMessages
import com.android.messenger.color.core.database.helper.messagesDB
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.models.helper.MyContactsContentProvider
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.R
import java.util.ArrayList
import java.util.HashMap
import app.attachments.ThreadFragmentRunnable

internal class ThreadFragmentSetupThread1(
    private val threadFragment: ThreadFragment,
    private val activity: FragmentActivity,
    private val cursor: Cursor?,
) : () -> Unit {
    override fun invoke() {
        threadFragment.recipientList =
            MyContactsContentProvider.getSimpleContacts(activity, cursor)
        // Hash of the list before reloading; a reloaded list with the same hash counts as
        // unchanged. In recycle-bin mode messages are not reloaded, so the hashes always match.
        val prevThreadMessages = threadFragment.messages.clone().hashCode()
        if (!threadFragment.isRecycleBin) {
            threadFragment.messages = activity.getMessages(threadFragment.threadId, true)
            if (threadFragment.config.useRecycleBin) {
                val messagesRecycleBin = activity.messagesDB.getThreadMessagesFromRecycleBin(
                    threadFragment.threadId,
                )
                // Drops messages whose id is also in this thread's recycle bin; for example, ids
                // 1, 2, 3 with bin id 2 leave 1 and 3.
                val recycledIds = messagesRecycleBin.map { it.id }
                threadFragment.messages =
                    threadFragment.messages.filterNot { it.id in recycledIds }.toMutableList() as ArrayList<Message>
            }
        }

        threadFragment.updateTabletLayout()

        // true when a participant's name is still just one of its own numbers
        var wasParticipantInitNameUsed = false
        // For example, a participant named "12345" whose numbers normalize to "12345" sets the
        // flag, which forces the full path so the name can be replaced.
        if (
            threadFragment.participants.isNotEmpty()
            && threadFragment.participants.any { participant ->
                participant.phoneNumbers?.map { it.normalizedNumber }?.contains(participant.name) == true
            }
        ) {
            wasParticipantInitNameUsed = true
        }

        // Fast path for an unchanged list; any exception here is swallowed and the full reload
        // below runs instead.
        try {
            if (threadFragment.participants.isNotEmpty()
                && threadFragment.messages.hashCode() == prevThreadMessages
                && !wasParticipantInitNameUsed
            ) {
                threadFragment.setupAdapter()
                return
            }
        } catch (_: Exception) {
        }

        // Participants are reloaded before the renaming pass below, which reads and edits them.
        ThreadFragment.loadParticipants(threadFragment)

        if (threadFragment.recipientList.isNotEmpty()) {
            synchronized(threadFragment.participants) {
                val participantNamesMap = HashMap<String, String>()
                // Only participants named by one of their own numbers are renamed. The contact is
                // matched on the participant's first normalized number, or on an empty string when
                // there is none.
                threadFragment.participants
                    .filter { it.doesHavePhoneNumber(it.name ?: "") }
                    .forEach { participant ->
                        val contact = threadFragment.recipientList.find {
                            it.doesHavePhoneNumber(
                                participant.phoneNumbers?.firstOrNull()?.normalizedNumber ?: "",
                            )
                        }
                        if (contact != null) {
                            participant.phoneNumbers?.firstOrNull()?.normalizedNumber?.let {
                                // Records number to contact name, or to empty text if the contact
                                // has no name, so sender names can be swapped below.
                                participantNamesMap[it] = contact.name ?: ""
                            }
                            participant.name = contact.name
                            participant.photoUri = contact.photoUri
                        }
                    }

                // A sender whose name equals a mapped number gets the contact's name; for example,
                // sender "12345" becomes that contact's name. Other senders are left as they are.
                threadFragment.messages.forEach {
                    if (participantNamesMap.keys.contains(it.senderName)) {
                        it.senderName = participantNamesMap[it.senderName]!!
                    }
                }
            }
        }

        // With no participants, one is built from the thread_number and thread_title extras. If no
        // number was passed, an error is shown and the thread closes.
        if (threadFragment.participants.isEmpty()) {
            val name = activity.intent.getStringExtra("thread_title") ?: ""
            val number = activity.intent.getStringExtra("thread_number")
            if (number == null) {
                activity.toast(R.string.unknown_error_occurred)
                threadFragment.closeThread()
                return
            } else {
                // The raw number serves as both the number and its normalized form, and both ids
                // are 0.
                val phoneNumber = PhoneNumber(number, 0, "", number)
                val participant = SimpleContact(
                    0,
                    0,
                    name,
                    "",
                    arrayListOf(phoneNumber),
                    ArrayList(),
                    ArrayList(),
                )
                threadFragment.participants.add(participant)
            }
        }

        // Saves the reloaded list; skipped in recycle-bin mode, where the list was not reloaded.
        if (!threadFragment.isRecycleBin) {
            activity.messagesDB.insertMessages(*threadFragment.messages.toTypedArray())
        }

        threadFragment.context?.let { context ->
            synchronized(threadFragment.messages) {
                // Iterates a snapshot made by toList, while each attachment is still updated in
                // place.
                threadFragment.messages
                    .toList()
                    .filter { it.attachment != null }
                    .forEach { message ->
                        message.attachment?.attachments?.forEach { attachment ->
                            try {
                                if (attachment.mimetype.startsWith("image/")) {
                                    val options = BitmapFactory.Options()
                                    // Only the bounds are decoded, so the size is read without
                                    // loading pixels.
                                    options.inJustDecodeBounds = true
                                    context.contentResolver.openInputStream(attachment.uri).use { stream ->
                                        BitmapFactory.decodeStream(stream, null, options)
                                    }
                                    attachment.width = options.outWidth
                                    attachment.height = options.outHeight
                                } else if (attachment.mimetype.startsWith("video/")) {
                                    // Missing video metadata throws at !!. The catch below
                                    // contains each failure, so one bad attachment does not stop
                                    // the rest; the retriever is released either way.
                                    MediaMetadataRetriever().apply {
                                        try {
                                            setDataSource(context, attachment.uri)
                                            attachment.width = this.extractMetadata(
                                                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                                            )!!.toInt()
                                            attachment.height = this.extractMetadata(
                                                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                                            )!!.toInt()
                                        } finally {
                                            release()
                                        }
                                    }
                                }

                                // BitmapFactory reports -1 when it cannot decode a size, so
                                // negative sizes are clamped to 0.
                                if (attachment.width < 0) {
                                    attachment.width = 0
                                }

                                if (attachment.height < 0) {
                                    attachment.height = 0
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
            }
        }

        // Rebuilds the adapter from the updated data, posts the UI runnable, then refreshes the
        // tablet layout.
        threadFragment.setupAdapter()
        threadFragment.runOnUiThread(ThreadFragmentRunnable(threadFragment, 14))
        threadFragment.updateTabletLayout()
    }
}
