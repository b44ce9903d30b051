package com.android.messenger.color.app.receivers

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Telephony
import androidx.core.app.NotificationCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.android.messenger.color.app.App
import com.android.messenger.color.app.sync.workers.DetectSpamWorker
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.features.thread.ThreadActivity
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowSubscriptionManager
import standin.provider.ContactsStandInProvider
import standin.provider.TelephonyStandInProvider

/**
 * J15: Android's SMS_DELIVER broadcast reaches the manifest's SmsReceiver, which stores the message, updates
 * the conversation list's store and posts the notification, whose actions work through their receivers.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveMessageTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the NotificationManager shadow again instead of keeping one from
     * construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val conversations get() = MessagesDatabase.getInstance(app).ConversationsDao()

    @Before
    fun setUp() {
        val telephony = Robolectric.setupContentProvider(TelephonyStandInProvider::class.java, "sms")
        // The one provider instance registered for "sms" also serves "mms" and "mms-sms", so SMS,
        // MMS and thread ids all come from the same store.
        ShadowContentResolver.registerProviderInternal("mms", telephony)
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony)
        Robolectric.setupContentProvider(ContactsStandInProvider::class.java, "com.android.contacts")
        // The RoleManager shadow reports the SMS role as both available and held by the app.
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_SMS)
        roles.addHeldRole(RoleManager.ROLE_SMS)
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1)
        // The app's database outlives one test; each test starts with the phone's threads numbered from 1.
        io { MessagesDatabase.getInstance(app).clearAllTables() }
    }

    /**
     * Clearing again after each test keeps leftover conversations out of whichever test runs next.
     */
    @After
    fun tearDown() = io { MessagesDatabase.getInstance(app).clearAllTables() }

    @Test
    fun aDeliveredSmsIsStoredListedAndNotified() {
        // A contacts row whose data1 is the sender's number; the notification's person name is
        // expected to come from its display_name.
        app.contentResolver.insert(Uri.parse("content://com.android.contacts/data"),
            ContentValues().apply { put("display_name", "Ada Lovelace"); put("data1", "+15550101") })
        val threadId = deliver("+15550101", "Hello there")

        app.contentResolver.query(Telephony.Sms.Inbox.CONTENT_URI, arrayOf("body", "read"), "thread_id = ?",
            arrayOf(threadId.toString()), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Hello there", it.getString(0))
            // The read column is 0, so the delivered message is stored as unread.
            assertEquals(0, it.getInt(1))
        }
        // single() fails if the thread has no listed conversation or more than one.
        val listed = io { conversations.getNonArchived() }.single { it.threadId == threadId }
        assertEquals("Hello there", listed.snippet)
        assertFalse(listed.read)

        // Notifications are looked up by the thread id's hashCode(); for a small id such as 1,
        // Long.hashCode() gives 1.
        val notification = notifications.getNotification(threadId.hashCode())
        assertEquals("Hello there", lastMessage(notification))
        // from the contact who has the number
        assertEquals("Ada Lovelace", NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!
            .messages.last().person!!.name.toString())
        assertEquals(listOf("Reply", "Mark as read"), notification.actions.map { it.title.toString() })
        // The shadow exposes the Intent the content PendingIntent was built from, so its target
        // and extras can be checked without launching it.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ThreadActivity::class.java.name, opens.component!!.className)
        assertEquals(threadId, opens.getLongExtra("thread_id", 0))
        // Polled because the conversation shortcut can be published after the notification
        // appears.
        await { ShortcutManagerCompat.getDynamicShortcuts(app).any { it.id == "conversation_$threadId" } }
    }

    @Test
    fun markAsReadAndReplyActionsWorkThroughTheirReceivers() {
        val readThread = deliver("+15550102", "Are you there?")
        action(readThread, "Mark as read").actionIntent.send()
        // The !! runs inside await, so a missing conversation row fails at once instead of being
        // waited for.
        await { io { conversations.getConversationWithThreadId(readThread) }!!.read }
        assertNull(notifications.getNotification(readThread.hashCode()))
        assertEquals(0, count(Telephony.Sms.Inbox.CONTENT_URI, "thread_id = ? AND read = 0", readThread))

        val replyThread = deliver("+15550103", "Lunch?")
        val reply = action(replyThread, "Reply")
        val typed = Intent()
        // The typed reply goes into a results bundle keyed by the first RemoteInput's result key,
        // which is how the reply receiver reads it back.
        RemoteInput.addResultsToIntent(reply.remoteInputs, typed,
            Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "Yes, at noon") })
        // Sending with the fill-in intent merges the RemoteInput results into the action's intent.
        reply.actionIntent.send(app, 0, typed)
        await { count(Telephony.Sms.Outbox.CONTENT_URI, "thread_id = ? AND body = 'Yes, at noon'", replyThread) == 1 }
        await { io { conversations.getConversationWithThreadId(replyThread) }!!.read }
        assertNull(notifications.getNotification(replyThread.hashCode()))
    }

    @Test
    fun aShortCodeSenderGetsADeleteActionThatRemovesTheMessage() {
        // "BANK" contains letters, so deliverPdu encodes it as an alphanumeric sender.
        val threadId = deliver("BANK", "Your code is 1234")
        // Unlike the phone-number senders, this sender's notification has no Reply action but gets
        // Delete.
        assertEquals(listOf("Mark as read", "Delete"), notifications.getNotification(threadId.hashCode()).actions.map { it.title.toString() })
        action(threadId, "Delete").actionIntent.send()
        await { count(Telephony.Sms.CONTENT_URI, "thread_id = ?", threadId) == 0 }
        assertNull(notifications.getNotification(threadId.hashCode()))
    }

    @Test
    fun lockScreenVisibilitySenderOnlyHidesTheReplyAndUsesBigText() {
        // commit() writes synchronously, so the receiver already sees the value 2 when the message
        // arrives.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putInt("lock_screen_visibility", 2).commit()
        val notification = notifications.getNotification(deliver("+15550104", "See you").hashCode())
        assertEquals(Notification.BigTextStyle::class.java.name, notification.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("New message", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString())
        // a sender that is no contact is named by its number
        assertEquals("+15550104", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // With this setting only Mark as read remains; Reply is left out.
        assertEquals(listOf("Mark as read"), notification.actions.map { it.title.toString() })
    }

    @Test
    fun aPrivateThreadIsNotifiedWithTheGenericTextAndStaysPrivate() {
        // The thread and its conversation row are created before delivery, so the receiver finds
        // an existing conversation of type 2.
        val threadId = Telephony.Threads.getOrCreateThreadId(app, "+15550105")
        io { conversations.insertOrUpdate(Conversation(threadId, "", 0, true, "Private", "", false, "+15550105", conversationType = 2)) }
        deliver("+15550105", "Meet at nine")
        // The notification shows the generic text instead of the message body.
        assertEquals("New message", lastMessage(notifications.getNotification(threadId.hashCode())))
        val stored = io { conversations.getConversationWithThreadId(threadId) }!!
        assertEquals(2, stored.conversationType)
        assertEquals("Meet at nine", stored.snippet)
    }

    @Test
    fun aReceivedMessageIsQueuedForTheSpamCheckWhenAutoDetectionIsOn() {
        // The test WorkManager uses the app's worker factory and a synchronous executor, so
        // enqueued work is recorded before the assertions read it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory((app as App).workerFactory!!).setExecutor(SynchronousExecutor()).build())
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("auto_detect_spam_enable", true).commit()
        val threadId = deliver("+15550106", "You won a prize")
        // single() requires exactly one work item tagged with DetectSpamWorker's class name.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(DetectSpamWorker::class.java.name).get().single()
        // WorkInfo does not expose a request's input data, so the test reads it from WorkManager's
        // own work database.
        val input = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        assertEquals(threadId, input.getLong("thread_id", 0))
        assertEquals("You won a prize", input.getString("message_body"))
    }

    @Test
    fun aDeliveredMmsIsNotifiedWithItsTextAndSender() {
        app.contentResolver.insert(Uri.parse("content://com.android.contacts/data"),
            ContentValues().apply { put("display_name", "Grace Hopper"); put("data1", "+15550107") })
        // An SMS is delivered first, so the thread exists and already has a notification when the
        // MMS arrives.
        val threadId = deliver("+15550107", "Photo coming")
        val mms = app.contentResolver.insert(Telephony.Mms.Inbox.CONTENT_URI,
            ContentValues().apply { put("thread_id", threadId); put("date", System.currentTimeMillis() / 1000 + 1) })!!
        val id = ContentUris.parseId(mms)
        app.contentResolver.insert(Uri.parse("content://mms/$id/addr"), ContentValues().apply { put("address", "+15550107"); put("type", 137) })
        // The text part is tied to the message by mid, the id parsed from the inserted row's URI.
        app.contentResolver.insert(Uri.parse("content://mms/$id/part"),
            ContentValues().apply { put("mid", id); put("ct", "text/plain"); put("text", "Here it is") })
        val push = Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).setType("application/vnd.wap.mms-message")
        // single() requires exactly one receiver declared for this push action and type.
        val declared = app.packageManager.queryBroadcastReceivers(push, 0).single().activityInfo.name
        assertEquals(MmsReceiver::class.java.name, declared)
        // Robolectric matches typed broadcasts to no manifest receiver, so the push goes to the one declared.
        app.sendBroadcast(push.setClassName(app, declared))
        // Polled until the thread's notification shows the MMS part's text instead of the earlier
        // SMS body.
        await { lastMessage(notifications.getNotification(threadId.hashCode())) == "Here it is" }
        // titled, as an SMS is, by the contact who has the sender's number
        assertEquals("Grace Hopper", NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(
            notifications.getNotification(threadId.hashCode()))!!.messages.last().person!!.name.toString())
    }

    /** Sends the SMS_DELIVER broadcast of one message from [address] and waits for its notification; the thread id. */
    private fun deliver(address: String, body: String): Long {
        val threadId = Telephony.Threads.getOrCreateThreadId(app, address)
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu(address, body))).putExtra("format", "3gpp"))
        // Every caller gets the thread id only after its notification has been posted; otherwise
        // await throws after its timeout.
        await { notifications.getNotification(threadId.hashCode()) != null }
        return threadId
    }

    /** A GSM SMS-DELIVER PDU: no SMSC, a phone number or (with letters) an alphanumeric sender, UCS-2 text. */
    private fun deliverPdu(address: String, body: String): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(0x00)
        out.write(0x04)
        if (address.any { it.isLetter() }) {
            var bits = 0L
            var count = 0
            val packed = ByteArrayOutputStream()
            for (c in address) {
                // Each character's code is shifted in at the next 7-bit position; codes below 128
                // keep neighbouring characters from overlapping.
                bits = bits or (c.code.toLong() shl count)
                count += 7
                while (count >= 8) { packed.write((bits and 0xFF).toInt()); bits = bits ushr 8; count -= 8 }
            }
            if (count > 0) packed.write(bits.toInt())
            // The length byte counts 4-bit units: for "BANK", 4 × 7 = 28 bits gives (28 + 3) / 4 =
            // 7, packed into 4 bytes, the last holding the leftover 4 bits.
            out.write((address.length * 7 + 3) / 4)
            out.write(0xD0)
            out.write(packed.toByteArray())
        } else {
            // The digits are written as a count followed by pairs with their two characters
            // swapped, padded with F when the count is odd; for example "12345" becomes 0x21,
            // 0x43, 0xF5.
            val digits = address.removePrefix("+")
            out.write(digits.length)
            out.write(0x91)
            (digits + if (digits.length % 2 == 1) "F" else "").chunked(2).forEach { out.write("${it[1]}${it[0]}".toInt(16)) }
        }
        out.write(0x00)
        out.write(0x08)
        out.write(byteArrayOf(0x52, 0x21, 0x61, 0x21, 0x43, 0x00, 0x00))
        // UTF-16BE takes two bytes per character here, so "Hello there" gives 22. The single
        // length byte limits the body to 255 bytes.
        val text = body.toByteArray(Charsets.UTF_16BE)
        out.write(text.size)
        out.write(text)
        return out.toByteArray()
    }

    /**
     * first() throws if no action has this title, so a missing action fails the test.
     */
    private fun action(threadId: Long, title: String): Notification.Action =
        notifications.getNotification(threadId.hashCode()).actions.first { it.title.toString() == title }

    private fun lastMessage(notification: Notification): String =
        NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages.last().text.toString()

    private fun count(uri: Uri, selection: String, threadId: Long): Int =
        app.contentResolver.query(uri, null, selection, arrayOf(threadId.toString()), null)!!.use { it.count }

    /**
     * Runs the block on the IO dispatcher and blocks the test thread until it returns its result.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper until [done] holds; the receivers work on background threads. */
    private fun await(done: () -> Boolean) {
        // At most 250 rounds with a 20 ms sleep each, about five seconds plus the time spent
        // idling the looper.
        repeat(250) {
            // idle() runs every task queued on the main looper, where receiver callbacks and
            // posted work land.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
