package com.android.messenger.color.app.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.spam.SpamDaoBundle
import app.strings.StringRes
import com.android.messenger.color.core.notification.AppNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tells the user that a message of a thread was recognised as spam and moved out of the inbox.
 * Nothing is posted when the thread no longer has a spam_message row, its detection is more than a
 * day old, or the thread has been moved out of the spam list in the meantime.
 */
class NotificationAlertBlockSpamWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val spamDaoBundle: SpamDaoBundle,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val threadId = inputData.getLong(KEY_THREAD_ID, -1L)
        if (threadId <= 0L) {
            return@withContext Result.failure()
        }

        val spamMessage = spamDaoBundle.spamMessageDao.getSpamMessage(threadId)
            ?: return@withContext Result.success()
        if (!spamMessage.inDayActive(System.currentTimeMillis())) {
            return@withContext Result.success()
        }
        val conversation = spamDaoBundle.conversationsDao.getConversationWithThreadId(threadId)
        if (conversation != null && conversation.conversationType != TYPE_SPAM) {
            return@withContext Result.success()
        }

        AppNotifier.showNotification(
            context = applicationContext,
            title = applicationContext.getString(StringRes.notification_spam_title),
            text = applicationContext.getString(StringRes.notification_spam_message),
            notificationId = NOTIFICATION_ID,
            pageAction = 0
        )
        Result.success()
    }

    companion object {
        const val KEY_THREAD_ID = "thread_id"
        const val TAG = "NotificationAlertBlockSpam"

        private const val TYPE_SPAM = 1
        private const val NOTIFICATION_ID = 87580091
    }
}
