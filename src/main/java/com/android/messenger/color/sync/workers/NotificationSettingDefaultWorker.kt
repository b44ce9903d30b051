package com.android.messenger.color.sync.workers

import android.Manifest
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.resources2.NotificationIcons
import app.strings.StringRes
import com.android.messenger.color.core.notification.AppNotifier
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp

/**
 * Asks the user to make this the default SMS app. Nothing happens if it already is.
 */
class NotificationSettingDefaultWorker(
    context: Context, workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val isDefault = applicationContext.isDefaultSMSApp()

        if (!isDefault) {
            val title =
                applicationContext.getString(StringRes.title_setting_default_notification)
            val content =
                applicationContext.getString(StringRes.content_setting_default_notification)

            // From Android 13, posting needs the runtime POST_NOTIFICATIONS permission. If it is
            // denied, the notification is skipped and the worker still succeeds.
            if (
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val newIntent =
                    Intent().apply {
                        // The activity is named by a string, so renaming or moving MainActivity
                        // breaks this intent without a compile error.
                        component = ComponentName(
                            applicationContext,
                            "com.android.messenger.color.app.activities.MainActivity"
                        )
                    }

                // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and
                // above.
                // The notification's id as request code keeps other taps' extras apart.
                val pendingIntent =
                    PendingIntent.getActivity(
                        applicationContext,
                        87580090,
                        newIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                // The "messages" channel must already exist, or Android 8 and above will not show
                // the notification.
                val notification =
                    NotificationCompat.Builder(applicationContext, "messages")
                        .apply {
                            setSmallIcon(NotificationIcons.ic_notification)
                            setContentTitle(title)
                            // BigTextStyle shows the full content when expanded, and
                            // setContentText supplies the collapsed line.
                            val style = NotificationCompat.BigTextStyle()
                            style.bigText(content)
                            setStyle(style)
                            setContentText(content)
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                            setContentIntent(pendingIntent)
                            setAutoCancel(true)
                        }.build()

                AppNotifier.postNotification(applicationContext, 87580090, notification)
            }
        }

        return Result.success()
    }
}
