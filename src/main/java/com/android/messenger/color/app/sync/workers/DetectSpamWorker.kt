package com.android.messenger.color.app.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.spam.SpamDaoBundle
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.database.messages.entities.SpamMessageEntity
import com.android.messenger.color.core.network.api.SmsApiService
import com.android.messenger.color.core.network.requests.CheckSpamRequest
import com.android.messenger.color.core.utility.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the spam service about one received message. When the service calls it spam, the thread is
 * moved to the spam list (conversation_type 1) and the open lists reload, a spam_message row records
 * the detection time and NotificationAlertBlockSpamWorker is queued to tell the user.
 */
class DetectSpamWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val spamDaoBundle: SpamDaoBundle,
    private val smsApiService: SmsApiService,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val threadId = inputData.getLong(KEY_THREAD_ID, -1L)
        val content = inputData.getString(KEY_MESSAGE_BODY)
        if (threadId <= 0L || content.isNullOrBlank()) {
            return@withContext Result.failure()
        }

        // A thread the user already put in spam or private is left where it is.
        val conversation = spamDaoBundle.conversationsDao.getConversationWithThreadId(threadId)
        if (conversation != null && conversation.conversationType != TYPE_NORMAL) {
            return@withContext Result.success()
        }

        val response = try {
            smsApiService.checkSpam(CheckSpamRequest(content))
        } catch (e: Exception) {
            AppLog.e("DetectSpamWorker: ", e)
            // Network failures are retried a few times with WorkManager's backoff.
            return@withContext if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.failure()
        }

        val isSpam = response.status != false && response.data?.isSpam == true
        AppLog.d("DetectSpamWorker thread $threadId spam: $isSpam")
        if (isSpam) {
            if (conversation != null) {
                spamDaoBundle.conversationsDao.insertOrUpdate(conversation.copy(conversationType = TYPE_SPAM))
                // The open lists reload, so the thread moves to the Spam tab.
                postRefreshMessages()
            }
            spamDaoBundle.spamMessageDao.insertOrUpdate(SpamMessageEntity(threadId, System.currentTimeMillis()))

            val alertRequest = OneTimeWorkRequestBuilder<NotificationAlertBlockSpamWorker>()
                .setInputData(workDataOf(NotificationAlertBlockSpamWorker.KEY_THREAD_ID to threadId))
                .addTag(NotificationAlertBlockSpamWorker.TAG)
                .build()
            WorkManager.getInstance(applicationContext).enqueue(alertRequest)
        }
        Result.success()
    }

    companion object {
        const val KEY_THREAD_ID = "thread_id"
        const val KEY_MESSAGE_BODY = "message_body"

        private const val TYPE_NORMAL = 0
        private const val TYPE_SPAM = 1
        private const val MAX_ATTEMPTS = 3

        /** Queues the check of a received message of [threadId] when auto spam detection is on. */
        @JvmStatic
        fun enqueue(context: Context, threadId: Long, body: String) {
            if (!context.config.prefs.getBoolean("auto_detect_spam_enable", false)) return
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequestBuilder<DetectSpamWorker>()
                    .setInputData(workDataOf(KEY_THREAD_ID to threadId, KEY_MESSAGE_BODY to body))
                    .build()
            )
        }
    }
}
