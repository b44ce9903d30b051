package com.android.messenger.color.features.thread

import app.conversation.listeners.DispatchRunnable3
import android.telephony.TelephonyManager
import appcontext.AppContextHolder
import actions.UiUpdateAction
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.database.helper.getMessages
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.models.helper.getAddresses
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import app.attachments.ThreadFragmentRunnable

/**
 * Тело фоновой задачи ThreadFragment.sendNormalMessage(): отправка обычного сообщения.
 *
 * Порядок:
 * 1. Собирает адреса получателей и вложения.
 * 2. При наличии вложений проверяет состояние SIM-карты и передачи данных.
 * 3. Если сообщение уходит как MMS, проверяет, разрешена ли отправка MMS в настройках.
 * 4. Отправляет сообщение через sendMessageCompat.
 * 5. Загружает из БД сообщения потока и добавляет те, которых ещё нет в списке.
 */
internal class ThreadFragmentSendNormalMessage1(
    private val subId: Int,
    private val activity: BaseSimpleActivity,
    private val fragment: ThreadFragment,
    private val messageToSend: String,
) : () -> Unit {
    /**
     * Runs off the UI thread; every result or failure goes back through runOnUiThread.
     */
    override fun invoke() {
        val threadFragment = this@ThreadFragmentSendNormalMessage1.fragment
        val neededListOfRecipients = threadFragment.participants.getAddresses()
        val neededListOfAttachments = threadFragment.buildAttachmentEntities(-1L)
        // The SIM and data check applies only to sends with attachments. A text-only send skips
        // it.
        if (neededListOfAttachments.size > 0) {
            val context = threadFragment.context
            val telService = context?.getSystemService("phone")
            val telephonyManager = telService as? TelephonyManager
            // 5 is TelephonyManager.SIM_STATE_READY and 0 is DATA_DISCONNECTED, so a SIM that
            // isn't ready, a disconnected data link or a missing context stops the send.
            if (telephonyManager == null || telephonyManager.simState != 5 || telephonyManager.dataState == 0) {
                // Returning here means nothing is sent.
                threadFragment.runOnUiThread(ThreadFragmentUiTask(threadFragment, this@ThreadFragmentSendNormalMessage1.activity, 0))
                return
            }
        }
        // The MMS setting is consulted only when there are attachments and shouldSendAsMms agrees.
        if ((neededListOfAttachments.size > 0) && threadFragment.shouldSendAsMms(this@ThreadFragmentSendNormalMessage1.messageToSend)) {
            val sharedPrefs = AppContextHolder.appContext().getSharedPrefs()
            // MMS sending counts as disabled until the preference is set.
            val bool = sharedPrefs?.getBoolean("key_send_enable_mms", false) as Boolean
            if (!bool) {
                threadFragment.runOnUiThread(ThreadFragmentUiTask(this@ThreadFragmentSendNormalMessage1.activity, threadFragment))
                return
            }
        }
        try {
            threadFragment.isMessagesChanged = false
            this@ThreadFragmentSendNormalMessage1.activity.sendMessageCompat(this@ThreadFragmentSendNormalMessage1.messageToSend, neededListOfRecipients, this@ThreadFragmentSendNormalMessage1.subId, neededListOfAttachments, threadFragment.pendingResendMessageId)
            val messages = threadFragment.messages
            // Limit for the reload, e.g. three attachments give 3 and a text-only send gives 1.
            val detectedNewMessageCount = Math.max(1, neededListOfAttachments.size)
            val contextMessages = this@ThreadFragmentSendNormalMessage1.activity.getMessages(threadFragment.threadId, true, limit = detectedNewMessageCount)
            val newMessages = ArrayList<Message>()
            for (message in contextMessages) {
                // Messages already in the fragment's list are skipped, so only unseen messages reach
                // upsertMessage. SMS and MMS ids are separate sequences: a message is its id and kind.
                val anyDuplicate = messages.any { it.id == message.id && it.isMMS == message.isMMS }
                if (!anyDuplicate) {
                    newMessages.add(message)
                }
            }
            for (message in newMessages) {
                ThreadFragment.upsertMessage(threadFragment, message)
            }
            threadFragment.runOnUiThread(ThreadFragmentRunnable(threadFragment, 12))
        } catch (e: Exception) {
            threadFragment.runOnUiThread(UiUpdateAction(13, this@ThreadFragmentSendNormalMessage1.activity, e))
        } catch (t: Error) {
            threadFragment.runOnUiThread(DispatchRunnable3(this@ThreadFragmentSendNormalMessage1.activity, t, threadFragment, 19))
        }
    }
}
