package com.android.messenger.color.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.strings.StringRes
import com.android.messenger.color.core.database.helper.getConversationsDB
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.notification.AppNotifier

/**
 * Posts a reminder with the number of unread non-archived conversations. Nothing is posted when
 * that number is zero.
 */
class NotificationReminderWorker(
    context: Context, workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        var userList = try {
            val conversationDB = applicationContext.getConversationsDB()
            ArrayList(conversationDB.getNonArchived(applicationContext))
        } catch (e: Exception) {
            ArrayList<Conversation>()
        }

        val unreadConversations = if (userList.isNotEmpty()) {
            // This counts conversations, not messages: three unread conversations put "3" in the
            // content.
            userList.count { !it.read }
        } else {
            0
        }

        if (unreadConversations > 0) {
            val title =
                applicationContext.getString(StringRes.title_reminder_notification)
            val content =
                applicationContext.getString(
                    StringRes.content_reminder_notification,
                    unreadConversations.toString()
                )

            AppNotifier.showNotification(
                context = applicationContext,
                title = title,
                text = content,
                notificationId = 87580
            )
        }

        // Always reports success, even when the database read failed.
        return Result.success()
    }
}
