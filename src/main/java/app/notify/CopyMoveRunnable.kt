/*
 * Drives a CopyMoveTask's progress notification each time it runs. Type 0 prepares the task's
 * notification builder: on Oreo and later it also registers a quiet channel. Any other type
 * refreshes the notification and marks the task finished once its time limit is reached.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import com.android.messenger.color.core.base_simple.asynctasks.CopyMoveTask
import com.android.messenger.color.core.utility.extensions.notificationManager
import com.android.messenger.color.core.utility.isOreoPlus
import app.res4.DrawableIds
import app.res4.StringResources

class CopyMoveRunnable(
    val copyMoveTask: CopyMoveTask,
    val type: Int
): Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val task = copyMoveTask
                val content = if (task.isCopy) StringResources.copying else StringResources.moving
                val copy = task.context.getString(content)
                // Notification channels exist only from Oreo on, and the channel id must match the
                // one set on the builder below.
                if (isOreoPlus()) {
                    val channel = NotificationChannel("Copy/Move", copy, NotificationManager.IMPORTANCE_LOW)
                    channel.enableLights(false)
                    channel.enableVibration(false)
                    task.context.notificationManager.createNotificationChannel(channel)
                }
                task.builder.apply {
                    setContentTitle(copy)
                    setSmallIcon(DrawableIds.ic_copy_vector)
                    setChannelId("Copy/Move")
                }
                task.update()
            }
            else -> {
                val task = copyMoveTask
                task.update()
                // For example, with timeoutSeconds 5, an elapsedMillis of 5000 gives 5 and sets
                // finished.
                if ((task.elapsedMillis / 1000) >= task.timeoutSeconds) {
                    task.finished = true
                }
            }
        }
    }
}
