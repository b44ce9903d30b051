package com.android.messenger.color.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.strings.StringRes
import com.android.messenger.color.core.notification.AppNotifier

class NotificationThemeAlertWorker(
    context: Context, workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // A missing "new_theme" input defaults to -1. Zero or negative values skip the
        // notification.
        val newTheme = inputData.getInt("new_theme", -1)
        if (newTheme > 0) {
            val title = applicationContext.getString(
                StringRes.title_notification_new_theme
            )
            val content = applicationContext.getString(
                StringRes.content_notification_new_theme,
                newTheme.toString()
            )

            AppNotifier.showNotification(
                applicationContext,
                title,
                content,
                8734580,
                2
            )
        } else {
            // Non-positive theme values return here rather than through Result.success().
            return Result.failure()
        }

        return Result.success()
    }
}
