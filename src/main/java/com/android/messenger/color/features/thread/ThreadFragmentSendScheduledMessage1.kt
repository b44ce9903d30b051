/*
 * Creates a scheduled message on a background thread from the fragment's state and stores it
 * through the activity's database helpers. The fragment supplies the draft, participants,
 * scheduled time and attachments, and receives the new message. Its threadId is shared state: it
 * is written for a first message before the conversation lookup reads it. The UI refresh is posted
 * last, after the database and schedule updates.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.app.messaging.scheduleMessage
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.helper.conversationsDB
import com.android.messenger.color.core.database.helper.createTemporaryThread
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.MessageAttachment
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import app.attachments.ThreadFragmentRunnable

/**
 * Тело фоновой задачи ThreadFragment.sendScheduledMessage(): создание запланированного сообщения.
 *
 * Порядок:
 * 1. Берёт идентификатор текущего сообщения фрагмента или генерирует новый случайный.
 * 2. Создаёт Message с признаком scheduled; для нового потока создаёт временный поток в БД.
 * 3. Обновляет текст и дату диалога и регистрирует расписание отправки.
 * 4. Добавляет сообщение в список фрагмента.
 */
internal class ThreadFragmentSendScheduledMessage1(
    private val subId: Int,
    private val activity: BaseSimpleActivity,
    private val fragment: ThreadFragment,
    private val messageToSend: String,
) : () -> Unit {
    override fun invoke() {
        val threadFragment = this@ThreadFragmentSendScheduledMessage1.fragment

        val draftId = threadFragment.draftMessage
        // One id is used for the message, for its attachment entities and, in a thread with no
        // messages, for the thread itself.
        val id2 = if (draftId != null) draftId.id else com.android.messenger.color.core.utility.extensions.generateRandomId()
        val isFirst = threadFragment.messages.isEmpty()
        // With no messages yet there is no real thread, so the message id becomes the new thread
        // id; otherwise the fragment's current thread is kept.
        val newThreadId = if (isFirst) id2 else threadFragment.threadId

        val participants = threadFragment.participants
        val scheduledDateTime = threadFragment.scheduledDateTime
        // The scheduled time becomes whole seconds as an Int, e.g. 1,700,000,000,500 ms becomes
        // 1,700,000,000.
        val date = (scheduledDateTime.getMillis() / 1000L).toInt()
        val shouldSendAsMms = threadFragment.shouldSendAsMms(this@ThreadFragmentSendScheduledMessage1.messageToSend)
        val neededListOfAttachments = threadFragment.buildAttachmentEntities(id2)
        val attachment = MessageAttachment(id2, this@ThreadFragmentSendScheduledMessage1.messageToSend, neededListOfAttachments)

        // The date here is the scheduled send time in seconds, not the creation time, and subId is
        // the SIM chosen by the caller.
        val msg = Message(
            id2,
            this@ThreadFragmentSendScheduledMessage1.messageToSend,
            6,
            -1,
            participants,
            date,
            false,
            newThreadId,
            shouldSendAsMms,
            attachment,
            "",
            "",
            "",
            this@ThreadFragmentSendScheduledMessage1.subId,
            true,
        )

        // This matches isFirst. threadId is set before the lookup below, so that lookup finds the
        // temporary thread created here.
        if (threadFragment.messages.isEmpty()) {
            threadFragment.threadId = msg.threadId
            this@ThreadFragmentSendScheduledMessage1.activity.createTemporaryThread(msg, msg.threadId, threadFragment.conversation)
        }

        val context = this@ThreadFragmentSendScheduledMessage1.activity
        val existingConversation = context.conversationsDB.getConversationWithThreadId(threadFragment.threadId)

        if (existingConversation != null) {
            // The conversation's date is the current time in seconds, not the scheduled time. Its
            // snippet becomes the scheduled message's body.
            val input = (System.currentTimeMillis() / 1000L).toInt()
            val copy = existingConversation.copy(snippet = msg.body, date = input)

            this@ThreadFragmentSendScheduledMessage1.activity.conversationsDB.insertOrUpdate(copy)
        }

        // Registration happens only after the thread and conversation rows exist.
        this@ThreadFragmentSendScheduledMessage1.activity.scheduleMessage(msg)

        // The message enters the in-memory list before the UI task posted next runs.
        ThreadFragment.upsertMessage(threadFragment, msg)
        threadFragment.runOnUiThread(ThreadFragmentRunnable(threadFragment, 13))
    }
}
