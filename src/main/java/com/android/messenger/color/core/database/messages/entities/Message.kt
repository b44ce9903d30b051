package com.android.messenger.color.core.database.messages.entities

import android.provider.Telephony

import com.android.messenger.color.core.models.SimpleContact

/**
 * One row of the messages table, the local cache of an SMS or MMS (or a scheduled message that
 * is not sent yet). type and status use the Telephony.Sms values; date is in seconds.
 * participants and attachment are stored as JSON text through MessageConverters.
 */
data class Message(
    val id: Long,
    val body: String,
    val type: Int,
    val status: Int,
    val participants: ArrayList<SimpleContact>,
    val date: Int,
    val read: Boolean,
    val threadId: Long,
    val isMMS: Boolean,
    val attachment: MessageAttachment?,
    val senderPhoneNumber: String,
    var senderName: String,
    val senderPhotoUri: String,
    val subscriptionId: Int,
    val isScheduled: Boolean = false,
) : ThreadItem() {

    /**
     * The participant that sent the message: the one with senderPhoneNumber, otherwise the first
     * participant; null for a message without participants.
     */
    val sender: SimpleContact?
        get() = participants.firstOrNull { it.doesHavePhoneNumber(senderPhoneNumber) }
            ?: participants.firstOrNull()

    fun isReceivedMessage(): Boolean = type == Telephony.Sms.MESSAGE_TYPE_INBOX

    /**
     * date in milliseconds.
     */
    fun millis(): Long = date * 1000L

    companion object {
        fun areItemsTheSame(old: Message, new: Message): Boolean {
            return old.id == new.id
        }

        /**
         * Compares what a message bubble shows.
         */
        fun areContentsTheSame(old: Message, new: Message): Boolean {
            return old.body == new.body &&
                old.threadId == new.threadId &&
                old.date == new.date &&
                old.isMMS == new.isMMS &&
                old.attachment == new.attachment &&
                old.senderPhoneNumber == new.senderPhoneNumber &&
                old.senderName == new.senderName &&
                old.senderPhotoUri == new.senderPhotoUri &&
                old.isScheduled == new.isScheduled
        }
    }
}
