package com.android.messenger.color.app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

import com.android.messenger.color.app.activities.RoutingActivity
import com.android.messenger.color.app.messaging.isShortCodeWithLetters
import com.android.messenger.color.app.receivers.DeleteSmsReceiver
import com.android.messenger.color.app.receivers.DirectReplyReceiver
import com.android.messenger.color.app.receivers.MarkAsReadReceiver
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.database.helper.getConversationsDB
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.extensions.getNotificationManager
import com.android.messenger.color.core.utility.extensions.hasPermission
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.core.utility.isOreoPlus
import com.android.messenger.color.features.thread.ThreadActivity

import com.bumptech.glide.Glide

import g0.a1_2
import g0.b1_2
import g0.e0_2
import g0.f0_2
import g0.j0_2
import g0.k0
import g0.l0_2
import g0.q1_2
import g0.r0
import g0.t0_2
import g0.t_2
import g0.u_2
import g0.v1_2
import g0.z0_2

import h0.h_2
import h0.m_2

import i0.d_2
import i0.f_2

import app.res4.ColorResources
import app.res4.DimenResources
import app.res4.DrawableIds
import app.res4.StringResources
import app.resources2.NotificationIcons

import app.contacts.sort.PlatformApi

import x.c_2

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

/**
 * Builds the incoming message notifications, their messaging-style history and
 * the dynamic launcher shortcuts of the conversations.
 */
class NotificationHelper(private val context: Context) {

    /**
     * One manager serves the channel, the active-notification lookup and every notify call, so
     * history merging only sees notifications posted through this package.
     */
    private val notificationManager: NotificationManager = context.getNotificationManager()
    private val shareCategory: String = "com.messages.smsapp.text.messenger.colorsms.category.TEXT_SHARE_TARGET"
    /**
     * Built once per helper and handed to every messaging style it creates, so all histories share
     * the same self entry.
     */
    private val selfPerson: q1_2 = q1_2().apply {
        a = context.getString(StringResources.me)
        b = IconCompat.d(DrawableIds.ic_person_vector_circle, context)
        c = null
        d = null
        e = false
        f = false
    }

    companion object {
        @JvmStatic
        fun showPrivateMessageNotification(
            helper: NotificationHelper,
            address: String,
            body: String,
            threadId: Long,
            bitmap: Bitmap?,
            name: String?,
        ) {
            with(helper.context) {
                // An empty body posts nothing and also skips the shortcut refresh below.
                if (body.isEmpty()) return
                val channelId = getString(StringResources.channel_received_sms)
                helper.ensureChannel(channelId)
                // Runs off the main thread because the shortcut refresh queries the conversations
                // database; it is not awaited before notify.
                ensureBackgroundThread { helper.loadAndPublishShortcuts(threadId) }
                // Long.hashCode folds the high 32 bits into the low ones, so ids in
                // 0..Int.MAX_VALUE map to themselves (thread 42 gives 42). A thread's later
                // messages replace its earlier notification.
                val notificationId = threadId.hashCode()
                val intent =
                    Intent(this, ThreadActivity::class.java).apply {
                        putExtra("thread_id", threadId)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                // The request code is the per-thread notification id, so each thread keeps its own
                // PendingIntent. FLAG_UPDATE_CURRENT swaps in the newest extras.
                val pendingIntent =
                    PendingIntent.getActivity(
                        this,
                        notificationId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_MUTABLE,
                    )
                // Without a photo, the large icon falls back to an initials bitmap, or to none if
                // the name is also null.
                val largeIcon = if (bitmap == null) {
                    name?.let { SimpleContactsHelper(this).createLetterBitmap(it) }
                } else bitmap
                val icon = if (bitmap != null) {
                    IconCompat.b(bitmap)
                } else {
                    IconCompat.d(DrawableIds.ic_person_vector_circle, this)
                }

                val person = q1_2().apply {
                    a = name
                    b = icon
                    c = null
                    d = address
                    e = false
                    f = true
                }
                // This variant shows a generic "new message" text in place of the body; the body
                // is only checked for emptiness.
                val text = getString(StringResources.new_message)
                val builder =
                    l0_2(this, channelId).apply {
                        // Values other than 1 and 2 fall back to the messaging style, as 1 does.
                        when (getConfig().prefs.getInt("lock_screen_visibility", 1)) {
                            1 -> {
                                e(largeIcon)
                                f(helper.createMessagingStyle(address, text, notificationId, name))
                            }
                            2 -> {
                                e = l0_2.b(name)
                                e(largeIcon)
                                f(
                                    f0_2(
                                        0,
                                    ).apply {
                                        c = l0_2.b(text)
                                        d = true
                                        f = l0_2.b(text)
                                    },
                                )
                            }
                            else -> f(helper.createMessagingStyle(address, text, notificationId, name))
                        }
                        s = h_2.getColor(this@with, ColorResources.color_notification)
                        B.icon = NotificationIcons.ic_notification
                        g = pendingIntent
                        j = 1
                        c(4)
                        q = "msg"
                        d(16, true)
                        i = 0
                        d(8, false)
                        val soundUri =
                            RingtoneManager.getDefaultUri(2)
                        B.sound = soundUri
                        B.audioStreamType = 5
                        val audioAttributes =
                            k0
                                .d(k0.c(k0.b(), 4), 5)
                        B.audioAttributes = k0.a(audioAttributes)
                        c.add(person)
                        k = true
                        w = "simple_sms_messenger"
                    }
                helper.notificationManager.notify(notificationId, builder.a())
            }
        }
    }

    // region Messaging style

    /**
     * Builds a [a1_2] from [address] and [message], merging past messages
     * from the currently-active notification with the same [notificationId]
     * when available. Passing [name] attaches a [q1_2] sender for
     * non-self messages. At most 25 messages are kept.
     */
    fun createMessagingStyle(address: String?, message: String, notificationId: Int, name: String?): a1_2 {
        // A null name leaves the new message without a sender, even when an address is given.
        val person =
            name?.let {
                q1_2().apply {
                    a = it
                    b = null
                    c = null
                    d = address
                    e = false
                    f = false
                }
            }
        val style = a1_2(selfPerson)

        // Only a notification still showing for this thread contributes history; once it is
        // dismissed, the style starts over.
        val activeNotification = notificationManager.activeNotifications.firstOrNull { it.id == notificationId }
        val previousMessages: List<z0_2> =
            activeNotification
                ?.notification
                ?.let { NotificationCompat.getExtras(it) }
                ?.let { restoreStyle(it) }
                ?.let { (it as? a1_2)?.e }
                .orEmpty()

        val messages = style.e
        // Restored messages go in first so the new one lands last; null entries are skipped.
        previousMessages.forEach { previous ->
            if (previous != null) {
                messages.add(previous)
                if (messages.size > 25) messages.removeAt(0)
            }
        }
        // The cap drops the oldest entry, so 25 restored messages plus one new one leave entries
        // 2..26.
        messages.add(z0_2(message, System.currentTimeMillis(), person))
        if (messages.size > 25) messages.removeAt(0)

        return style
    }

    /**
     * Restores the style of a posted notification from its extras. The compat
     * template name is preferred; otherwise the style is detected from the
     * extras' keys and the platform template name.
     * Returns null if the bundle does not describe a known style or can't be read.
     */
    private fun restoreStyle(extras: Bundle?): b1_2? {
        if (extras == null) return null
        // The compat template name is checked first because it names the style directly; the key
        // and platform-template checks below only run when it is absent or unrecognised.
        val byTemplate: b1_2? =
            extras.getString(NotificationCompat.EXTRA_COMPAT_TEMPLATE)?.let { template ->
                when (template) {
                    "androidx.core.app.NotificationCompat\$MessagingStyle" -> a1_2()
                    "androidx.core.app.NotificationCompat\$BigTextStyle" -> f0_2(0)
                    "androidx.core.app.NotificationCompat\$InboxStyle" -> f0_2(1)
                    "androidx.core.app.NotificationCompat\$BigPictureStyle" -> e0_2()
                    "androidx.core.app.NotificationCompat\$CallStyle" -> r0()
                    "androidx.core.app.NotificationCompat\$DecoratedCustomViewStyle" -> t0_2()
                    else -> null
                }
            }

        val byKeys =
            byTemplate ?: when {
                // Messaging keys are tested before picture and text keys, so a bundle carrying
                // several is still read as a messaging style.
                extras.containsKey(Notification.EXTRA_SELF_DISPLAY_NAME) ||
                    extras.containsKey(Notification.EXTRA_MESSAGING_STYLE_USER) -> a1_2()
                extras.containsKey(Notification.EXTRA_PICTURE) ||
                    extras.containsKey(Notification.EXTRA_PICTURE_ICON) -> e0_2()
                extras.containsKey(Notification.EXTRA_BIG_TEXT) -> f0_2(0)
                extras.containsKey(Notification.EXTRA_TEXT_LINES) -> f0_2(1)
                extras.containsKey(Notification.EXTRA_CALL_TYPE) -> r0()
                else -> when (extras.getString(Notification.EXTRA_TEMPLATE)) {
                    Notification.BigTextStyle::class.java.name -> f0_2(0)
                    Notification.InboxStyle::class.java.name -> f0_2(1)
                    Notification.BigPictureStyle::class.java.name -> e0_2()
                    Notification.MessagingStyle::class.java.name -> a1_2()
                    Notification.DecoratedCustomViewStyle::class.java.name -> t0_2()
                    else -> null
                }
            }
        val style = byKeys ?: return null
        // A bundle whose values have unexpected types yields null, so the caller starts a fresh
        // history instead of failing.
        try {
            style.d(extras)
        } catch (e: ClassCastException) {
            return null
        }
        return style
    }
    // endregion

    // region Dynamic shortcuts

    /**
     * Queries all non-archived conversations and publishes them as dynamic
     * shortcuts. Runs a database query, so call it off the main thread.
     */
    fun loadAndPublishShortcuts(conversation: Long?) {
        // A missing permission or a failed query both give an empty list, so no shortcuts are
        // published.
        val conversations =
            if (context.hasPermission(13)) {
                try {
                    context
                        .getConversationsDB()
                        .getNonArchived(context)
                        .toMutableList()
                } catch (e: Exception) {
                    mutableListOf()
                }
            } else {
                emptyList()
            }
        // Newest thread ids come first; this order survives the stable sort in publishShortcuts
        // for all but the matched entry.
        val list =
            conversations
                .sortedByDescending { it.threadId }

        // A null id becomes the string "null", which matches no shortcut id, so the order stays
        // unchanged.
        publishShortcuts(conversation.toString(), list)
    }

    /**
     * Builds and publishes [d_2]s from [conversations]
     * to the launcher. [conversation] determines the sort order so
     * its matching shortcut appears first.
     */
    fun publishShortcuts(conversation: String?, conversations: List<Conversation>) {
        with(context) {
            val size =
                resources
                    .getDimension(DimenResources.notification_large_icon_size)
                    .toInt()
            val contactsHelper = SimpleContactsHelper(this)

            // Conversations with an empty title are dropped, so the label check below holds for
            // every mapped entry.
            var rdList: List<d_2> =
                conversations
                    .filter { it.title.isNotEmpty() }
                    .map {
                        val photoUri = it.photoUri
                        val bitmap =
                            try {
                                // A missing photo, a null result or any load error falls back to
                                // an initials bitmap of the title.
                                Glide
                                    .e(contactsHelper.context).b().L(photoUri)
                                    .d()
                                    .M(size, size)
                                    .get() ?: contactsHelper.createLetterBitmap(it.title)
                            } catch (e: Exception) {
                                contactsHelper.createLetterBitmap(it.title)
                            }

                        val person = it.title
                        val icon = IconCompat.b(bitmap)
                        // This id format must match the one built in showMessageNotification and
                        // in the sort below, or the notification and the shortcut won't refer to
                        // the same conversation.
                        val id = "conversation_${it.threadId}"
                        val shortcut =
                            d_2().apply {
                                a = this@with
                                b = id
                                i = m_2(id)
                                d = ComponentName(this@with, RoutingActivity::class.java)
                                h = c_2<String>(0).apply { addAll(Collections.singleton(shareCategory)) }
                                c =
                                    arrayOf(
                                        Intent(this@with, ThreadActivity::class.java).apply {
                                            action = Intent.ACTION_VIEW
                                            data = Uri.parse("https://sms.app.example/thread/${it.threadId}")
                                        },
                                    )
                                e = it.title
                                f = icon
                                j = true
                                g = arrayOf(q1_2().apply {
                                    a = person
                                    b = icon
                                    c = null
                                    d = null
                                    e = false
                                    f = true
                                })
                            }
                        if (TextUtils.isEmpty(shortcut.e)) {
                            throw IllegalArgumentException("Shortcut must have a non-empty label")
                        }
                        val intents = shortcut.c
                        if (intents == null || intents.isEmpty()) {
                            throw IllegalArgumentException("Shortcut must have an intent")
                        }
                        if (shortcut.i == null) {
                            shortcut.i = m_2(shortcut.b)
                        }
                        shortcut.j = true
                        shortcut
                    }

            if (conversation != null) {
                // Sorting on a Boolean puts true first, and the sort is stable, so only the
                // matched conversation moves to the front.
                rdList =
                    rdList.sortedByDescending { it.b == "conversation_$conversation" }
            }

            // The list is trimmed after the sort, so the matched conversation survives the cap.
            val maxCount =
                getSystemService(ShortcutManager::class.java)!!.maxShortcutCountPerActivity
            if (rdList.size > maxCount) {
                rdList =
                    rdList.take(maxCount)
            }
            // Entries are handed over in reverse, so the first-ranked shortcut goes last. One that
            // throws is skipped and the rest still go through.
            rdList.reversed().forEach { shortcut ->
                try {
                    f_2.E(this@with, shortcut)
                } catch (e: Exception) {
                    // A shortcut that can't be published is skipped.
                }
            }
        }
    }
    // endregion

    // region Notification channel & create/remove

    /**
     * Creates (or updates) the SMS notification channel with the given [name].
     * No-op before Oreo.
     */
    fun ensureChannel(name: String) {
        if (isOreoPlus()) {
            val audioAttributes =
                AudioAttributes
                    .Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build()

            // The id is fixed and must match the lookup in showMessageNotification. If the channel
            // already exists, the platform only updates its name and description, so sound, light
            // and vibration changes here don't reach existing installs.
            NotificationChannel("simple_sms_messenger", name, 4).apply {
                setBypassDnd(false)
                enableLights(true)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
                enableVibration(true)
                setShowBadge(true)
                // Bubbles on channels exist only from API 29.
                if (Build.VERSION.SDK_INT >= 29) {
                    PlatformApi.enableBubbles(this)
                }
                notificationManager.createNotificationChannel(this)
            }
        }
    }

    /**
     * Build and publish a message notification.
     *
     * @param messageId Row ID of the new SMS, passed to [DeleteSmsReceiver]
     *                  by the "Delete" action.
     * @param address   Sender address.
     * @param body      Message text.
     * @param threadId  Thread / conversation ID.
     * @param bitmap    Contact photo, or null to fall back to initials.
     * @param name      Contact display name, or null for unknown senders.
     * @param onlyAlertOnce If true, suppress sound/vibration on update.
     */
    fun showMessageNotification(
        messageId: Long,
        address: String,
        body: String,
        threadId: Long,
        bitmap: Bitmap?,
        name: String?,
        onlyAlertOnce: Boolean,
    ) {
        with(context) {
            // An empty body posts nothing and leaves shortcuts untouched.
            if (body.isEmpty()) return
            val channelId = getString(StringResources.channel_received_sms)
            ensureChannel(channelId)

            ensureBackgroundThread { loadAndPublishShortcuts(threadId) }
            val notificationId = threadId.hashCode()
            // Same format as the shortcut ids in publishShortcuts, so the notification and its
            // bubble point to this thread's shortcut.
            val shortcut = "conversation_$threadId"
            val intent =
                Intent(this, ThreadActivity::class.java).apply {
                    putExtra("thread_id", threadId)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_MUTABLE,
                )

            val markAsReadIntent =
                Intent(this, MarkAsReadReceiver::class.java)
                    .apply {
                        action = "com.android.messenger.color.app.action.mark_as_read"
                        putExtra("thread_id", threadId)
                    }
            // Sharing the notification id as request code with the delete and reply broadcasts is
            // fine, because their target components differ and so their PendingIntents stay
            // distinct.
            val markAsReadPending =
                PendingIntent.getBroadcast(
                    this,
                    notificationId,
                    markAsReadIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )

            val deleteIntent =
                Intent(this, DeleteSmsReceiver::class.java).apply {
                    putExtra("thread_id", threadId)
                    putExtra("message_id", messageId)
                }
            // FLAG_UPDATE_CURRENT replaces the extras, so Delete always carries the id of the
            // latest message in the thread.
            val deletePending =
                PendingIntent.getBroadcast(
                    this,
                    notificationId,
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )

            // Short-code senders get no reply action and no bubble, and they get a delete action
            // instead.
            val isShortCode = isShortCodeWithLetters(address)

            val reply =
                if (!isShortCode) {
                    val replyString = getString(StringResources.reply)
                    val allowFreeFormInput = true
                    val extras = Bundle()

                    val addition =
                        v1_2(
                            "com.android.messenger.color.app.action.reply",
                            replyString,
                            null,
                            allowFreeFormInput,
                            0,
                            extras,
                            HashSet(),
                        )

                    val replyIntent =
                        Intent(
                            this,
                            DirectReplyReceiver::class.java,
                        ).apply {
                            putExtra("thread_id", threadId)
                            putExtra("thread_number", address)
                        }
                    // The reply PendingIntent must be mutable so the system can add the typed
                    // reply text to it.
                    val replyPendingIntent =
                        PendingIntent.getBroadcast(
                            applicationContext,
                            notificationId,
                            replyIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_MUTABLE,
                        )
                    t_2(
                        DrawableIds.ic_send_vector,
                        replyString,
                        replyPendingIntent,
                    ).apply { f = ArrayList() }.run {
                        f.add(addition)
                        a()
                    }
                } else {
                    null
                }

            val largeIcon = if (bitmap == null) {
                name?.let { SimpleContactsHelper(this).createLetterBitmap(it) }
            } else bitmap
            val icon = if (bitmap != null) {
                IconCompat.b(bitmap)
            } else {
                IconCompat.d(DrawableIds.ic_person_vector_circle, this)
            }

            val person = q1_2().apply {
                a = name
                b = icon
                c = null
                d = address
                e = false
                f = true
            }

            val uri =
                Uri.parse("https://sms.app.example/thread/$threadId")
            val openConversationIntent =
                Intent(this, ThreadActivity::class.java).apply {
                    setAction(Intent.ACTION_VIEW)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    data = uri
                }
            // The request code is fixed at 2 for every thread. The per-thread data URI still keeps
            // the PendingIntents apart, since intent equality compares data.
            val bubbleIntent =
                PendingIntent.getActivity(
                    this,
                    2,
                    openConversationIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    },
                )

            val bubbleIcon =
                if (largeIcon != null) {
                    IconCompat.b(largeIcon)
                } else {
                    IconCompat.d(DrawableIds.ic_person_vector_circle, this)
                }

            val builder =
                l0_2(this, channelId).apply {
                    // The pref is read again below for the reply action, so changing its meaning
                    // here means changing both places.
                    when (getConfig().prefs.getInt("lock_screen_visibility", 1)) {
                        1 -> {
                            e(largeIcon)
                            f(createMessagingStyle(address, body, notificationId, name))
                        }
                        2 -> {
                            e = l0_2.b(name)
                            e(largeIcon)
                            val newMessageText = getString(StringResources.new_message)
                            f(
                                f0_2(
                                    0,
                                ).apply {
                                    c = l0_2.b(newMessageText)
                                    d = true
                                    f = l0_2.b(body)
                                },
                            )
                        }
                        else -> f(createMessagingStyle(address, body, notificationId, name))
                    }
                    s = h_2.getColor(this@with, ColorResources.color_notification)
                    B.icon = NotificationIcons.ic_notification
                    g = pendingIntent
                    j = 1
                    c(4)
                    q = "msg"
                    d(16, true)
                    i = 0

                    // Repeat notifications for one thread can stay silent when the caller asks for
                    // it.
                    d(8, onlyAlertOnce)

                    val outgoingSoundUri = RingtoneManager.getDefaultUri(2)
                    val compatAudioType = 5
                    B.sound = outgoingSoundUri
                    B.audioStreamType = compatAudioType
                    val audioAttributes =
                        k0
                            .d(k0.c(k0.b(), 4), 5)
                    B.audioAttributes = k0.a(audioAttributes)

                    // The bubble shares the per-thread shortcut id.
                    x = shortcut
                    y = m_2(shortcut)

                    c.add(person)

                    k = true

                    if (!isShortCode) {
                        val channel =
                            notificationManager.getNotificationChannel("simple_sms_messenger")

                        // The user setting defaults to off. On S and above, and on Q/R, it also
                        // needs bubbles to be allowed globally or on the channel; below Q only the
                        // setting counts.
                        var bubblesReadyToShow =
                            getConfig()
                                .prefs
                                .getBoolean("are_bubble_enable", false)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            bubblesReadyToShow =
                                (notificationManager.areBubblesEnabled() || channel?.canBubble() == true) &&
                                bubblesReadyToShow
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            bubblesReadyToShow =
                                (notificationManager.areBubblesAllowed() || channel?.canBubble() == true) &&
                                bubblesReadyToShow
                        }

                        if (bubblesReadyToShow) {
                            if (bubbleIntent == null) {
                                throw NullPointerException("Bubble requires non-null pending intent")
                            }
                            val bubble =
                                j0_2().apply {
                                    a = bubbleIntent
                                    c = bubbleIcon
                                    d = 0
                                    e = DimenResources.bubble_height
                                    b = null
                                    g = null
                                    f = 0
                                }
                            A = bubble
                        }
                    }

                    // Reply is hidden for short-code senders.
                    if (reply != null &&
                        getConfig().prefs.getInt("lock_screen_visibility", 1) == 1
                    ) {
                        b.add(reply)
                    }
                    val markAsReadLabel = getString(StringResources.mark_as_read)
                    b.add(
                        u_2(
                            DrawableIds.ic_check_vector,
                            markAsReadLabel,
                            markAsReadPending,
                        ),
                    )
                    w = "simple_sms_messenger"

                    // Short-code senders can't be replied to — offer a delete
                    // action instead.
                    if (isShortCode) {
                        val deleteString = getString(StringResources.delete)
                        b.add(
                            u_2(
                                DrawableIds.ic_delete_vector,
                                deleteString,
                                deletePending,
                            ),
                        )
                        w = "simple_sms_messenger"
                    }
                }

            // Posting with the per-thread id replaces the previous notification of this thread,
            // whose history was merged above.
            notificationManager.notify(notificationId, builder.a())
        }
    }
    // endregion
}
