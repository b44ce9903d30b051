/*
 * Builds and posts app notifications, either from a caller's title, text and id or from a push
 * message received through Firebase Cloud Messaging. Every path first checks the notification
 * permission on Android 13 and later and returns without posting when it is missing. Both builders
 * use the "messages" channel. postNotification and showRemoteMessage create or refresh that
 * channel just before notifying, so the channel exists by the time the notification is posted.
 * Tapping a notification opens MainActivity with the notification's extras, through a
 * PendingIntent whose request code is the notification id.
 */
package com.android.messenger.color.core.notification

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.resources2.AppStrings
import app.resources2.NotificationIcons
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger

object AppNotifier {
    /**
     * Ids for push notifications come from here. incrementAndGet hands out 1, 2, 3 and so on, so
     * each message gets its own id and does not replace an earlier one. The counter lives only in
     * memory and starts again at 0 with each new process.
     */
    private val remoteNotificationId = AtomicInteger(0)

    /**
     * The caller's notificationId is also the PendingIntent request code, so reusing an id
     * replaces both the shown notification and the extras of its tap intent.
     */
    fun showNotification(
        context: Context,
        title: String,
        text: String,
        notificationId: Int,
        pageAction: Int? = null
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                return
            }
        }
        val activityIntent = Intent().apply {
            component = ComponentName(context, "com.android.messenger.color.app.activities.MainActivity")
        }
        val bundleExt = Bundle().apply {
            // A null pageAction is stored as the string "null"; a pageAction of 2 is stored as
            // "2".
            putString("home_tab", pageAction.toString())
            putString("open_screen", "home_screen")
        }
        activityIntent.putExtras(bundleExt)
        // FLAG_IMMUTABLE keeps the system or other apps from changing the intent when it is sent;
        // Android 12 and later reject a PendingIntent that sets neither mutability flag.
        // The notification's id as request code, with FLAG_UPDATE_CURRENT, gives each its own extras.
        val pendingActivityIntent = PendingIntent.getActivity(
            context,
            notificationId,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val notification = NotificationCompat.Builder(context, "messages").apply {
            setSmallIcon(NotificationIcons.ic_notification) // small icon
            setContentTitle(title) // content title
            setContentText(text) // content text
            // The same bundle goes on the notification and on the tap intent, so both carry
            // home_tab and open_screen.
            setExtras(bundleExt) // extras
            // Priority only takes effect below Android 8; from 8 on, the channel's high importance
            // decides how the notification is shown.
            setPriority(NotificationCompat.PRIORITY_HIGH) // high priority
            setContentIntent(pendingActivityIntent) // content intent
            setAutoCancel(true) // auto cancel
        }.build()

        postNotification(context, notificationId, notification)
    }

    /**
     * The lint warning is suppressed because the permission is checked at runtime just below.
     */
    @SuppressLint("MissingPermission")
    fun postNotification(
        context: Context,
        notificationId: Int,
        notification: Notification,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                return
            }
        }

        val appName = context.getString(AppStrings.app_name)
        val descriptionText = context.getString(AppStrings.channel_description)
        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
        // The id "messages" has to match the channel id that callers pass to
        // NotificationCompat.Builder.
        val channel = NotificationChannel("messages", appName, NotificationManager.IMPORTANCE_HIGH).apply {
            description = descriptionText
            enableVibration(true)
            enableLights(true)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }
        // This runs on every post. Creating a channel whose id already exists does not fail, and
        // the system keeps the user's own settings for that channel.
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(notificationId, notification)
    }

    fun showRemoteMessage(context: Context, message: RemoteMessage) {
        // The id is taken before any check, so every call advances the counter, including one that
        // returns early.
        val notificationId = remoteNotificationId.incrementAndGet()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                return
            }
        }
        // Without a notification payload the title falls back to the app name; with a payload but
        // no title it stays null.
        val messageTitle = if (message.notification != null) message.notification!!.title else  context.getString(AppStrings.app_name)
        val messageText = if (message.notification != null) message.notification!!.body else  ""
        val imageUrl = if (message.notification != null) message.notification!!.imageUrl else  null

        // A data-only message has no notification payload, so its text is "" and its URL null, and
        // nothing is shown. A message with only an image still passes this check.
        if (messageText.isNullOrEmpty() && imageUrl == null) {
            return
        }

        val activityIntent = Intent().apply {
            component = ComponentName(context, "com.android.messenger.color.app.activities.MainActivity")
        }
        val bundleExt = Bundle().apply {
            // Every data-payload pair is copied as a string extra, so MainActivity receives all of
            // the push's data keys.
            message.data.forEach { (key, value) ->
                putString(key, value)
            }
        }
        activityIntent.putExtras(bundleExt)

        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and finishes any
        // activities already in it.
        activityIntent.flags =
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingActivityIntent = PendingIntent.getActivity(
            context,
            notificationId,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Load the notification image synchronously
        var loadedBitmap: Bitmap? = null
        if (imageUrl != null) {
            try {
                // get() blocks the calling thread until Glide finishes. Passing Int.MIN_VALUE for
                // both sides asks for the image at its original size.
                loadedBitmap = com.bumptech.glide.Glide
                    .with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
            } catch (e: ExecutionException) {
                // A failed or interrupted load leaves loadedBitmap null, so the notification falls
                // back to big text with no large icon.
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        val appName = context.getString(AppStrings.app_name)
        val descriptionText = context.getString(AppStrings.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel("messages", appName, importance).apply {
            description = descriptionText
            enableVibration(true)
            enableLights(true)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

        // The channel is refreshed here as in postNotification, because this path calls notify
        // directly instead of going through postNotification.
        val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(channel)

        // With a loaded image and an 80-character body, the style is BigPicture. At 150 characters
        // or more, or with no image, the style is BigText, and a loaded image is still set as the
        // large icon.
        val notif = NotificationCompat.Builder(context, "messages").apply {
            setSmallIcon(NotificationIcons.ic_notification) // small icon
            setContentTitle(messageTitle) // content title
            setContentText(messageText) // content text
            setExtras(bundleExt) // extras
            setContentIntent(pendingActivityIntent) // content intent
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // public visibility
            // Big picture for short text with an image, big text otherwise
            setStyle(
                if (loadedBitmap == null || (messageText ?: "").length >= 150) NotificationCompat.BigTextStyle().bigText(messageText ?: "")
                else NotificationCompat.BigPictureStyle().bigPicture(loadedBitmap)
            )
            setAutoCancel(true) // auto cancel
            setPriority(NotificationCompat.PRIORITY_HIGH) // high priority
            if (loadedBitmap != null) setLargeIcon(loadedBitmap) // large icon
        }.build()

        notificationManager.notify(notificationId, notif)
    }
}
