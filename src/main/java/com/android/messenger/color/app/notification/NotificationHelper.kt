/*
 * Posts incoming-SMS notifications and keeps the launcher's conversation shortcuts in step with
 * them. Both notification paths share one flow: they return early on an empty body, ensure the
 * channel, refresh the shortcuts on a background thread, then build and post a notification whose
 * id is derived from the thread id. The messaging style is rebuilt from the notification already
 * showing for that thread, so each new message extends the visible history instead of replacing
 * it. Shortcut ids have the form "conversation_<threadId>", and the notification uses the same
 * value as its shortcut and locus id, which ties each notification and bubble to its launcher
 * shortcut.
 */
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

import androidx.core.app.Person
import androidx.core.app.RemoteInput

import androidx.core.content.ContextCompat
import androidx.core.content.LocusIdCompat

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

import app.res4.ColorResources
import app.res4.DimenResources
import app.res4.DrawableIds
import app.res4.StringResources
import app.resources2.NotificationIcons

import app.contacts.sort.PlatformApi

import androidx.collection.ArraySet

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

/**
 * Builds the incoming message notifications, their messaging-style history and
 * the dynamic launcher shortcuts of the conversations.
 */
class NotificationHelper(@JvmField val context: Context) {

    /**
     * Shared by every method here: it reads active notifications and channels, creates the channel
     * and posts notifications.
     */
    private val notificationManager: NotificationManager = context.getNotificationManager()
    /**
     * Added as the only category of each published shortcut.
     */
    private val shareCategory: String = "com.messages.smsapp.text.messenger.colorsms.category.TEXT_SHARE_TARGET"
    /**
     * Stands for the device user in every MessagingStyle built here; a message whose sender is
     * null is shown as coming from this person.
     */
    private val selfPerson: Person = Person.Builder().apply {
        setName(context.getString(StringResources.me))
        setIcon(IconCompat.createWithResource(context, DrawableIds.ic_person_vector_circle))
        setUri(null)
        setKey(null)
        setBot(false)
        setImportant(false)
    }.build()

    /**
     * Static entry point that works through a passed helper instead of an instance receiver.
     */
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
                // The private variant shows the fixed "new message" text and not the body, so the
                // body only decides whether anything is posted at all.
                if (body.isEmpty()) return
                val channelId = getString(StringResources.channel_received_sms)
                // The channel is created or refreshed before every post, so a notification is
                // never posted to a channel that does not exist on Oreo and later.
                helper.ensureChannel(channelId)
                // The shortcut refresh runs on a background thread because it queries the database
                // and loads bitmaps, and the notification does not wait for it.
                ensureBackgroundThread { helper.loadAndPublishShortcuts(threadId) }
                // Long.hashCode folds the high and low 32 bits, so for example thread 42 gives id
                // 42. Every post for a thread reuses that id and replaces the previous
                // notification, including one posted by showMessageNotification.
                val notificationId = threadId.hashCode()
                val intent =
                    Intent(this, ThreadActivity::class.java).apply {
                        putExtra("thread_id", threadId)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                // The request code is the per-thread id, so FLAG_UPDATE_CURRENT refreshes the
                // extras of the same thread's intent and leaves other threads' pending intents
                // alone.
                val pendingIntent =
                    PendingIntent.getActivity(
                        this,
                        notificationId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_MUTABLE,
                    )
                // The large icon falls back to a letter bitmap built from the name, and is null
                // when both the bitmap and the name are null.
                val largeIcon = if (bitmap == null) {
                    name?.let { SimpleContactsHelper(this).createLetterBitmap(it) }
                } else bitmap
                // The Person icon falls back to the generic vector and not to the letter bitmap.
                val icon = if (bitmap != null) {
                    IconCompat.createWithAdaptiveBitmap(bitmap)
                } else {
                    IconCompat.createWithResource(this, DrawableIds.ic_person_vector_circle)
                }

                // Keyed by address so the system can group this sender across posts.
                val person = Person.Builder().apply {
                    setName(name)
                    setIcon(icon)
                    setUri(null)
                    setKey(address)
                    setBot(false)
                    setImportant(true)
                }.build()
                // This text is passed as the message in both style branches below, so the real
                // body never reaches the notification.
                val text = getString(StringResources.new_message)
                val builder =
                    NotificationCompat.Builder(this, channelId).apply {
                        // Value 1 (the default) gives the messaging style with the large icon, 2
                        // gives a titled big-text layout, and any other value gives the messaging
                        // style without a large icon.
                        when (getConfig().prefs.getInt("lock_screen_visibility", 1)) {
                            1 -> {
                                setLargeIcon(largeIcon)
                                setStyle(helper.createMessagingStyle(address, text, notificationId, name))
                            }
                            2 -> {
                                setContentTitle(name)
                                setLargeIcon(largeIcon)
                                setStyle(
                                    NotificationCompat.BigTextStyle(
                                    )
                                        .setSummaryText(text)
                                        .bigText(text),
                                )
                            }
                            else -> setStyle(helper.createMessagingStyle(address, text, notificationId, name))
                        }
                        setColor(ContextCompat.getColor(this@with, ColorResources.color_notification))
                        setSmallIcon(NotificationIcons.ic_notification)
                        setContentIntent(pendingIntent)
                        setPriority(1)
                        setDefaults(4)
                        setCategory("msg")
                        setAutoCancel(true)
                        setNumber(0)
                        setOnlyAlertOnce(false)
                        // Default URI of the given ringtone type; this method always alerts
                        // because only-alert-once is set to false above.
                        val soundUri =
                            RingtoneManager.getDefaultUri(2)
                        // Also sets the stream type and sonification audio attributes.
                        setSound(soundUri, 5)
                        addPerson(person)
                        setShowWhen(true)
                        // Replaces the channel passed to the builder with the fixed id that
                        // ensureChannel creates.
                        setChannelId("simple_sms_messenger")
                    }
                helper.notificationManager.notify(notificationId, builder.build())
            }
        }
    }

    // region Messaging style

    /**
     * Builds a [NotificationCompat.MessagingStyle] from [address] and [message], merging past messages
     * from the currently-active notification with the same [notificationId]
     * when available. Passing [name] attaches a [Person] sender for
     * non-self messages. At most 25 messages are kept.
     */
    fun createMessagingStyle(address: String?, message: String, notificationId: Int, name: String?): NotificationCompat.MessagingStyle {
        // A null name falls back to the address; only when both are null is the message left
        // without a sender.
        val person =
            (name ?: address)?.let {
                // Built fresh on each call and keyed by address, so it has no icon and is not
                // marked important.
                Person.Builder().apply {
                    setName(it)
                    setIcon(null)
                    setUri(null)
                    setKey(address)
                    setBot(false)
                    setImportant(false)
                }.build()
            }
        // Rooted at selfPerson so restored and new messages share the same user.
        val style = NotificationCompat.MessagingStyle(selfPerson)

        // Finds the notification this method's caller is about to replace; the lookup is done
        // here, before the new post, so the old history can still be read.
        val activeNotification = notificationManager.activeNotifications.firstOrNull { it.id == notificationId }
        // Any missing step (no active notification, unreadable extras or a style that is not
        // messaging) gives an empty list, and the history then starts with only the new message.
        val previousMessages: List<NotificationCompat.MessagingStyle.Message> =
            activeNotification
                ?.notification
                ?.let { NotificationCompat.getExtras(it) }
                ?.let { restoreStyle(it) }
                ?.let { (it as? NotificationCompat.MessagingStyle)?.messages }
                .orEmpty()

        // Appends straight into the style's own list, so the 25-message cap is applied to what
        // will be rendered.
        val messages = style.messages
        // Trimming after each add keeps the newest 25. For example, 25 restored messages plus the
        // new one make 26, index 0 is dropped, and the new message stays last.
        previousMessages.forEach { previous ->
            if (previous != null) {
                messages.add(previous)
                if (messages.size > 25) messages.removeAt(0)
            }
        }
        messages.add(NotificationCompat.MessagingStyle.Message(message, System.currentTimeMillis(), person))
        if (messages.size > 25) messages.removeAt(0)

        return style
    }

    /**
     * Restores the style of a posted notification from its extras. The compat
     * template name is preferred; otherwise the style is detected from the
     * extras' keys and the platform template name.
     * Returns null if the bundle does not describe a known style or can't be read.
     */
    private fun restoreStyle(extras: Bundle?): NotificationCompat.Style? {
        if (extras == null) return null
        // The compat template name is written by NotificationCompat builders, so notifications
        // posted by this class are matched here first.
        val byTemplate: NotificationCompat.Style? =
            extras.getString(NotificationCompat.EXTRA_COMPAT_TEMPLATE)?.let { template ->
                when (template) {
                    "androidx.core.app.NotificationCompat\$MessagingStyle" -> NotificationCompat.MessagingStyle(selfPerson)
                    "androidx.core.app.NotificationCompat\$BigTextStyle" -> NotificationCompat.BigTextStyle()
                    "androidx.core.app.NotificationCompat\$InboxStyle" -> NotificationCompat.InboxStyle()
                    "androidx.core.app.NotificationCompat\$BigPictureStyle" -> NotificationCompat.BigPictureStyle()
                    "androidx.core.app.NotificationCompat\$CallStyle" -> NotificationCompat.CallStyle()
                    "androidx.core.app.NotificationCompat\$DecoratedCustomViewStyle" -> NotificationCompat.DecoratedCustomViewStyle()
                    else -> null
                }
            }

        // Without a compat template the style is inferred from its marker keys, checked in this
        // order, and then from the platform template name. For example, a bundle holding only
        // EXTRA_BIG_TEXT gives BigTextStyle.
        val byKeys =
            byTemplate ?: when {
                extras.containsKey(Notification.EXTRA_SELF_DISPLAY_NAME) ||
                    extras.containsKey(NotificationCompat.EXTRA_MESSAGING_STYLE_USER) -> NotificationCompat.MessagingStyle(selfPerson)
                extras.containsKey(Notification.EXTRA_PICTURE) ||
                    extras.containsKey(Notification.EXTRA_PICTURE_ICON) -> NotificationCompat.BigPictureStyle()
                extras.containsKey(Notification.EXTRA_BIG_TEXT) -> NotificationCompat.BigTextStyle()
                extras.containsKey(Notification.EXTRA_TEXT_LINES) -> NotificationCompat.InboxStyle()
                extras.containsKey(Notification.EXTRA_CALL_TYPE) -> NotificationCompat.CallStyle()
                else -> when (extras.getString(Notification.EXTRA_TEMPLATE)) {
                    Notification.BigTextStyle::class.java.name -> NotificationCompat.BigTextStyle()
                    Notification.InboxStyle::class.java.name -> NotificationCompat.InboxStyle()
                    Notification.BigPictureStyle::class.java.name -> NotificationCompat.BigPictureStyle()
                    Notification.MessagingStyle::class.java.name -> NotificationCompat.MessagingStyle(selfPerson)
                    Notification.DecoratedCustomViewStyle::class.java.name -> NotificationCompat.DecoratedCustomViewStyle()
                    else -> null
                }
            }
        // The detected instance only decides whether to go on; the style actually returned comes
        // from the extractor below.
        val style = byKeys ?: return null
        // A bundle whose values have unexpected types yields null, so the caller starts a fresh
        // history instead of failing.
        // restoreFromCompatExtras is not public, so the bundle is read back through the library's
        // extractor on a carrier notification; it detects the same style as above.
        try {
            return NotificationCompat.Style.extractStyleFromNotification(Notification().also { it.extras = extras })
        } catch (e: ClassCastException) {
            return null
        }
    }
    // endregion

    // region Dynamic shortcuts

    /**
     * Queries all non-archived conversations and publishes them as dynamic
     * shortcuts. Runs a database query, so call it off the main thread.
     */
    fun loadAndPublishShortcuts(conversation: Long?) {
        // Without the permission, or when the query throws, the list is empty, and
        // publishShortcuts then has nothing to push.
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
        // Newest threads first, on the basis that thread ids grow over time; this order survives
        // the stable sort in publishShortcuts for every entry except the one that is moved to the
        // front.
        val list =
            conversations
                .sortedByDescending { it.threadId }

        // Passed as text so publishShortcuts can compare it against the "conversation_<id>"
        // shortcut ids.
        publishShortcuts(conversation.toString(), list)
    }

    /**
     * Builds and publishes [ShortcutInfoCompat]s from [conversations]
     * to the launcher. [conversation] determines the sort order so
     * its matching shortcut appears first.
     */
    fun publishShortcuts(conversation: String?, conversations: List<Conversation>) {
        with(context) {
            // The icon size matches the notification large icon, so Glide loads each photo once at
            // that size.
            val size =
                resources
                    .getDimension(DimenResources.notification_large_icon_size)
                    .toInt()
            val contactsHelper = SimpleContactsHelper(this)

            // Conversations with empty titles are dropped before building, because each shortcut
            // uses the title as its required label.
            var rdList: List<ShortcutInfoCompat> =
                conversations
                    .filter { it.title.isNotEmpty() }
                    .map {
                        val photoUri = it.photoUri
                        // Glide's get() blocks until the image loads, which is why this runs off
                        // the main thread. A null result or any load failure falls back to a
                        // letter bitmap of the title.
                        val bitmap =
                            try {
                                Glide
                                    .with(contactsHelper.context).asBitmap().load(photoUri)
                                    .circleCrop()
                                    .submit(size, size)
                                    .get() ?: contactsHelper.createLetterBitmap(it.title)
                            } catch (e: Exception) {
                                contactsHelper.createLetterBitmap(it.title)
                            }

                        val person = it.title
                        val icon = IconCompat.createWithAdaptiveBitmap(bitmap)
                        // Same id format as the shortcut id set on notifications, which is what
                        // links a notification and its bubble to this shortcut.
                        val id = "conversation_${it.threadId}"
                        val shortcut =
                            ShortcutInfoCompat.Builder(this@with, id).apply {
                                setLocusId(LocusIdCompat(id))
                                setActivity(ComponentName(this@with, RoutingActivity::class.java))
                                // A new set holding just the share category, copied in from a
                                // singleton.
                                setCategories(ArraySet<String>(0).apply { addAll(Collections.singleton(shareCategory)) })
                                // Opens the thread through a view intent whose data carries the
                                // thread id.
                                setIntents(
                                    arrayOf(
                                        Intent(this@with, ThreadActivity::class.java).apply {
                                            action = Intent.ACTION_VIEW
                                            data = Uri.parse("https://sms.app.example/thread/${it.threadId}")
                                        },
                                    ))
                                setShortLabel(it.title)
                                setIcon(icon)
                                setLongLived(true)
                                // The shortcut's Person reuses the conversation icon and title so
                                // the launcher and the share sheet show the same identity.
                                setPersons(arrayOf(Person.Builder().apply {
                                    setName(person)
                                    setIcon(icon)
                                    setUri(null)
                                    setKey(null)
                                    setBot(false)
                                    setImportant(true)
                                }.build()))
                            }
                        // build() throws for an empty label or a missing intent. As a conversation
                        // the shortcut takes its id as locus id when none is set and stays long-lived.
                        shortcut.setIsConversation().build()
                    }

            // Sorting on a boolean puts true first, and the sort is stable. With threads 9, 5 and
            // 3 and conversation "5", the order becomes 5, 9, 3.
            if (conversation != null) {
                rdList =
                    rdList.sortedByDescending { it.id == "conversation_$conversation" }
            }

            // Entries beyond the launcher's per-activity limit are cut from the end, so the
            // requested conversation and the newest threads are kept. With a limit of 2, the
            // example above keeps 5 and 9.
            val maxCount =
                getSystemService(ShortcutManager::class.java)!!.maxShortcutCountPerActivity
            if (rdList.size > maxCount) {
                rdList =
                    rdList.take(maxCount)
            }
            // Pushed in reverse, so the first entry (the requested conversation) is pushed last.
            // In the example, 9 is pushed and then 5.
            rdList.reversed().forEach { shortcut ->
                try {
                    ShortcutManagerCompat.pushDynamicShortcut(this@with, shortcut)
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
            // The audio attributes are given to the channel, which owns sound settings on Oreo and
            // later.
            val audioAttributes =
                AudioAttributes
                    .Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build()

            // The id is fixed and only the name comes from the argument. Once the channel exists,
            // creating it again updates its name, while the user's sound and importance settings
            // stay as they are.
            NotificationChannel("simple_sms_messenger", name, 4).apply {
                setBypassDnd(false)
                enableLights(true)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
                enableVibration(true)
                setShowBadge(true)
                // The bubble opt-in goes through a helper and is applied only from API 29 on.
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
            // An empty body posts nothing and, because this return comes first, leaves the channel
            // and shortcuts untouched.
            if (body.isEmpty()) return
            val channelId = getString(StringResources.channel_received_sms)
            ensureChannel(channelId)

            // Refreshing shortcuts on every message puts this thread first among them, and the
            // shortcut id set below relies on that shortcut existing.
            ensureBackgroundThread { loadAndPublishShortcuts(threadId) }
            // Same per-thread id as the private variant, so the history restored by
            // createMessagingStyle belongs to this thread.
            val notificationId = threadId.hashCode()
            val shortcut = "conversation_$threadId"
            val intent =
                Intent(this, ThreadActivity::class.java).apply {
                    putExtra("thread_id", threadId)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            // This PendingIntent and the broadcast ones below share one request code. They stay
            // distinct because their target components differ.
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_MUTABLE,
                )

            // The action string and the thread id tell MarkAsReadReceiver which conversation to
            // mark.
            val markAsReadIntent =
                Intent(this, MarkAsReadReceiver::class.java)
                    .apply {
                        action = "com.android.messenger.color.app.action.mark_as_read"
                        putExtra("thread_id", threadId)
                    }
            val markAsReadPending =
                PendingIntent.getBroadcast(
                    this,
                    notificationId,
                    markAsReadIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )

            // Carries both ids so the receiver can delete the single message that triggered this
            // notification.
            val deleteIntent =
                Intent(this, DeleteSmsReceiver::class.java).apply {
                    putExtra("thread_id", threadId)
                    putExtra("message_id", messageId)
                }
            val deletePending =
                PendingIntent.getBroadcast(
                    this,
                    notificationId,
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )

            // Decides between a reply action with bubbles and a delete action.
            val isShortCode = isShortCodeWithLetters(address)

            // For short codes the reply action is null, and the builder below skips it.
            val reply =
                if (!isShortCode) {
                    val replyString = getString(StringResources.reply)
                    val allowFreeFormInput = true
                    val extras = Bundle()

                    val addition =
                        RemoteInput.Builder(
                            "com.android.messenger.color.app.action.reply",
                        ).setLabel(replyString)
                            .setChoices(null)
                            .setAllowFreeFormInput(allowFreeFormInput)
                            .setEditChoicesBeforeSending(0)
                            .addExtras(extras)
                            .build()

                    val replyIntent =
                        Intent(
                            this,
                            DirectReplyReceiver::class.java,
                        ).apply {
                            putExtra("thread_id", threadId)
                            putExtra("thread_number", address)
                        }
                    // Mutable, so the system can add the typed reply under the remote-input key
                    // before delivery.
                    val replyPendingIntent =
                        PendingIntent.getBroadcast(
                            applicationContext,
                            notificationId,
                            replyIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_MUTABLE,
                        )
                    NotificationCompat.Action.Builder(
                        DrawableIds.ic_send_vector,
                        replyString,
                        replyPendingIntent,
                    ).run {
                        addRemoteInput(addition)
                        build()
                    }
                } else {
                    null
                }

            // Null only when there is neither a photo nor a name, and in that case the bubble icon
            // below falls back to the vector.
            val largeIcon = if (bitmap == null) {
                name?.let { SimpleContactsHelper(this).createLetterBitmap(it) }
            } else bitmap
            val icon = if (bitmap != null) {
                IconCompat.createWithAdaptiveBitmap(bitmap)
            } else {
                IconCompat.createWithResource(this, DrawableIds.ic_person_vector_circle)
            }

            val person = Person.Builder().apply {
                setName(name)
                setIcon(icon)
                setUri(null)
                setKey(address)
                setBot(false)
                setImportant(true)
            }.build()

            // The view intent is identified by this per-thread data URI.
            val uri =
                Uri.parse("https://sms.app.example/thread/$threadId")
            val openConversationIntent =
                Intent(this, ThreadActivity::class.java).apply {
                    setAction(Intent.ACTION_VIEW)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    data = uri
                }
            // The request code is the same for every thread, so the data URI is what keeps each
            // thread's bubble intent separate. Mutability is added only on S and later.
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

            // Unlike the Person icon, the bubble also uses the letter bitmap when there is no
            // photo.
            val bubbleIcon =
                if (largeIcon != null) {
                    IconCompat.createWithAdaptiveBitmap(largeIcon)
                } else {
                    IconCompat.createWithResource(this, DrawableIds.ic_person_vector_circle)
                }

            val builder =
                NotificationCompat.Builder(this, channelId).apply {
                    // The same three-way choice as the private variant, except that the real body
                    // is shown. Value 2 gives a big-text layout with the body and a "new message"
                    // summary.
                    when (getConfig().prefs.getInt("lock_screen_visibility", 1)) {
                        1 -> {
                            setLargeIcon(largeIcon)
                            setStyle(createMessagingStyle(address, body, notificationId, name))
                        }
                        2 -> {
                            setContentTitle(name)
                            setLargeIcon(largeIcon)
                            val newMessageText = getString(StringResources.new_message)
                            setStyle(
                                NotificationCompat.BigTextStyle(
                                )
                                    .setSummaryText(newMessageText)
                                    .bigText(body),
                            )
                        }
                        else -> setStyle(createMessagingStyle(address, body, notificationId, name))
                    }
                    setColor(ContextCompat.getColor(this@with, ColorResources.color_notification))
                    setSmallIcon(NotificationIcons.ic_notification)
                    setContentIntent(pendingIntent)
                    setPriority(1)
                    setDefaults(4)
                    setCategory("msg")
                    setAutoCancel(true)
                    setNumber(0)

                    // The caller decides whether an update to an existing thread notification
                    // makes sound again.
                    setOnlyAlertOnce(onlyAlertOnce)

                    val outgoingSoundUri = RingtoneManager.getDefaultUri(2)
                    val compatAudioType = 5
                    // Also sets the stream type and sonification audio attributes.
                    setSound(outgoingSoundUri, compatAudioType)

                    // The bubble shares the per-thread shortcut id.
                    setShortcutId(shortcut)
                    setLocusId(LocusIdCompat(shortcut))

                    addPerson(person)

                    setShowWhen(true)

                    // Short-code senders never get bubble metadata.
                    if (!isShortCode) {
                        val channel =
                            notificationManager.getNotificationChannel("simple_sms_messenger")

                        // The user setting is required in every case. On Q and later, the
                        // system-wide or channel bubble permission must also hold, through
                        // whichever API the running version offers.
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

                        // Bubble metadata is attached only when every condition holds. Otherwise
                        // the notification posts normally without it.
                        if (bubblesReadyToShow) {
                            if (bubbleIntent == null) {
                                throw NullPointerException("Bubble requires non-null pending intent")
                            }
                            val bubble =
                                NotificationCompat.BubbleMetadata.Builder(bubbleIntent, bubbleIcon).apply {
                                    setDesiredHeightResId(DimenResources.bubble_height)
                                    setDeleteIntent(null)
                                }.build()
                            setBubbleMetadata(bubble)
                        }
                    }

                    // Reply is hidden for short-code senders.
                    if (reply != null &&
                        getConfig().prefs.getInt("lock_screen_visibility", 1) == 1
                    ) {
                        // Reply is added only for visibility value 1, so value 2 and other values
                        // show just mark-as-read (plus delete for short codes).
                        addAction(reply)
                    }
                    // Mark-as-read is added for every sender, with no condition.
                    val markAsReadLabel = getString(StringResources.mark_as_read)
                    addAction(
                        NotificationCompat.Action(
                            DrawableIds.ic_check_vector,
                            markAsReadLabel,
                            markAsReadPending,
                        ),
                    )
                    setChannelId("simple_sms_messenger")

                    // Short-code senders can't be replied to — offer a delete
                    // action instead.
                    if (isShortCode) {
                        val deleteString = getString(StringResources.delete)
                        addAction(
                            NotificationCompat.Action(
                                DrawableIds.ic_delete_vector,
                                deleteString,
                                deletePending,
                            ),
                        )
                        setChannelId("simple_sms_messenger")
                    }
                }

            // Posting under the same id replaces this thread's earlier notification, whose history
            // createMessagingStyle already copied into this one.
            notificationManager.notify(notificationId, builder.build())
        }
    }
    // endregion
}
