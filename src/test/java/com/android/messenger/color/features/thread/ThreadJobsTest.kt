/*
 * Opens ThreadActivity on a thread built in the registered telephony provider, then checks the
 * thread screen's jobs. These are the list and menu, contact suggestions, the blocked banner,
 * smart reply, SMS and MMS sending with a resend, drafts, attachment chips, photo compression, the
 * SMS-or-MMS choice, scheduled sending, the bubble menu and vCard viewing. setUp clears the app
 * database and FileProvider's root cache, registers the providers, holds the SMS role and inserts
 * two inbox messages from one number, then reads back their thread id. open() starts the activity
 * on that id and records its controller, so tearDown can destroy it. settle is the shared wait,
 * and the tests read results from the provider, the SmsManager shadow for subscription 1, the
 * AlarmManager shadow and the adapters behind the fragment's lists.
 */
package com.android.messenger.color.features.thread

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.content.Context
import org.junit.After
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.nl.smartreply.TextMessage
import com.google.mlkit.nl.smartreply.internal.SmartReplyGeneratorImpl
import org.robolectric.shadows.ShadowSmsManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.android.messenger.color.features.vcard_viewer.VCardViewerActivity
import android.content.ClipboardManager
import android.view.View
import com.android.messenger.color.R
import org.robolectric.shadows.ShadowPopupMenu
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowAlarmManager
import com.android.messenger.color.core.database.helper.messagesDB
import com.android.messenger.color.core.base_simple.extensions.addBlockedNumber
import com.android.messenger.color.core.base_simple.extensions.getBlockedNumbers
import java.util.Calendar
import org.joda.time.DateTime
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.telephony.TelephonyManager
import java.io.File
import com.android.messenger.color.app.messaging.shouldSendAsMms
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.utility.extensions.getMyFileUri
import org.junit.Assert.assertFalse
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import standin.provider.ContactsStandInProvider
import standin.provider.TelephonyStandInProvider

/**
 * The thread's jobs as the app runs them: a conversation opened the way a conversation row or a
 * notification opens it (ThreadActivity with the thread's id), on the stand-in SMS provider, with
 * the SMS role and permissions held.
 */
@RunWith(RobolectricTestRunner::class)
class ThreadJobsTest {
    private lateinit var app: Application
    /**
     * Stays 0 until setUp reads the thread id that the provider gave the inserted messages.
     */
    private var threadId = 0L

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Runs before anything is inserted, so no rows of an earlier test reach this one's thread.
        com.android.messenger.color.features.conversation.ConversationScreens.clearAppDatabase()
        // FileProvider keeps the roots of the first test's data folder in a static cache; each test has a folder of its own
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // One provider instance serves "sms", "mms" and "mms-sms", so an MMS and an SMS of the
        // same thread are stored together.
        val telephony = Robolectric.setupContentProvider(TelephonyStandInProvider::class.java, "sms")
        ShadowContentResolver.registerProviderInternal("mms", telephony)
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony)
        Robolectric.setupContentProvider(ContactsStandInProvider::class.java, "com.android.contacts")
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit()
            .putBoolean("key_started_screen", true).commit()
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_SMS)
        roles.addHeldRole(RoleManager.ROLE_SMS)
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        // Both messages come from one address, so they share a thread. The dates 1 000 and 2 000
        // put "Hello there" first when the list is sorted oldest first.
        receive("+15550100", "Hello there", 1_000L)
        receive("+15550100", "Are you coming?", 2_000L)
        // the phone's default SMS SIM
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        // Both rows belong to one thread, so the first row's THREAD_ID is enough. moveToFirst is
        // expected to find a row, since two were inserted just before.
        app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.THREAD_ID), null, null, null)!!.use {
            it.moveToFirst()
            threadId = it.getLong(0)
        }
    }

    /** The screens that a test opened: closed at its end, so that no fragment of it stays on the EventBus. */
    private val opened = mutableListOf<ActivityController<ThreadActivity>>()

    /** Lets the background work of a test end before the next test starts. */
    @After
    fun tearDown() {
        // runCatching keeps one controller that fails to close, such as one a test has already
        // destroyed, from stopping the rest and settle.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        settle()
    }

    /** What the app handed to the SmsManager of [context] for the default SMS SIM. */
    private fun smsSent(context: Context) =
        shadowOf(context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))

    private fun receive(address: String, body: String, date: Long) {
        val values = ContentValues()
        values.put(Telephony.Sms.ADDRESS, address)
        values.put(Telephony.Sms.BODY, body)
        values.put(Telephony.Sms.DATE, date)
        // The inbox path makes the row a received message, which the thread shows as the sender's.
        app.contentResolver.insert(Uri.parse("content://sms/inbox"), values)
    }

    /** A contact with one phone number in the stand-in contacts provider. */
    private fun addContact(name: String, number: String) {
        val values = ContentValues()
        values.put("display_name", name)
        // data1 holds the phone number in the contacts data row.
        values.put("data1", number)
        app.contentResolver.insert(Uri.parse("content://com.android.contacts/data"), values)
    }

    private fun open(): ActivityController<ThreadActivity> {
        val intent = Intent(app, ThreadActivity::class.java)
            .putExtra("thread_id", threadId)
            .putExtra("thread_title", "+15550100")
            .putExtra("was_protection_handled", true)
            .putExtra("open_thread_conversation", true)
        // setup() takes the activity to resumed. The controller is recorded before settle, so
        // tearDown closes it even if the settling throws.
        val controller = Robolectric.buildActivity(ThreadActivity::class.java, intent).setup()
        opened += controller
        settle()
        return controller
    }

    /** Lets the app's background threads finish and the main looper run what they posted. */
    private fun settle() {
        // Counts consecutive rounds in which no worker thread named "Thread-…" is alive; any busy
        // round sets it back to 0.
        var quiet = 0
        for (round in 0 until 300) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            val working = Thread.getAllStackTraces().keys.any { it.isAlive && it.name.startsWith("Thread-") }
            quiet = if (working) 0 else quiet + 1
            // Returns after ten quiet rounds in a row; otherwise it gives up after 300 rounds,
            // about 15 s. For example, work that ends in round 4 lets it return at round 14.
            if (quiet >= 10) return
        }
    }

    /** Taps [button], answers the picker that it starts with [uri] and waits; gives the picker's intent. */
    private fun pick(controller: ActivityController<ThreadActivity>, button: View, uri: Uri): Intent {
        button.performClick()
        // Reads the intent that the tap passed to startActivityForResult; this fails if the tap
        // started none.
        val picker = shadowOf(controller.get()).nextStartedActivityForResult.intent
        // Sends back RESULT_OK with the uri as data, the way the picker would return its result.
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        settle()
        return picker
    }

    private fun fragment(controller: ActivityController<ThreadActivity>) =
        controller.get().supportFragmentManager.fragments.filterIsInstance<ThreadFragment>().first()

    private fun shownBodies(fragment: ThreadFragment): List<String> {
        val list = fragment.binding.threadMessagesList as RecyclerView
        // filterIsInstance drops the list's rows that are not messages, such as the error row used
        // later, so only bodies are compared.
        return (list.adapter as ThreadAdapter).currentList.filterIsInstance<Message>().map { it.body }
    }

    @Test
    fun openingAThreadShowsItsMessagesFromTheProviderOldestFirst() {
        val fragment = fragment(open())
        assertEquals(listOf("Hello there", "Are you coming?"), shownBodies(fragment))
        assertEquals("+15550100", fragment.binding.threadToolbar.title.toString())
        val menu = fragment.binding.threadToolbar.menu
        // the menu offers only what a tap acts on
        assertEquals(listOf("Call", "Add number to contact", "Mark as unread", "Block number", "Delete"),
            (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })
        // isShown is false when the banner or any of its parents is hidden.
        assertFalse(fragment.binding.llBlockView.root.isShown)
    }

    /** The "add number" field suggests the contacts whose name or number holds the typed text; a tapped one becomes a recipient. */
    @Test
    fun theAddNumberFieldSuggestsMatchingContactsAndATapAddsOne() {
        // (the thread's own participant has raw id 1)
        addContact("Charles Babbage", "+15550177")
        // Two contacts, but only the second one's name holds "lovel", so it is the only
        // suggestion.
        addContact("Ada Lovelace", "+15550199")
        val fragment = fragment(open())
        val field = fragment.binding.addContactOrNumber
        field.setText("lovel")
        // The typed text starts the filtering, and settle lets the search and its posted result
        // finish.
        settle()
        val suggestions = field.adapter as app.attachments.ContactSuggestionAdapter
        assertEquals(listOf("Ada Lovelace"), (0 until suggestions.count).map { suggestions.getItem(it).name })
        // Builds the first suggestion's row, both to read its number and to pass it to the click
        // listener as the tapped view.
        val row = suggestions.getView(0, null, fragment.binding.threadAddContacts)
        assertEquals("+15550199", row.findViewById<TextView>(R.id.item_contact_number)!!.text.toString())
        // Calls the field's listener directly for position 0, as a tap on the first suggestion
        // would.
        field.onItemClickListener.onItemClick(null, row, 0, 0)
        settle()
        assertTrue(fragment.participants.any { it.name == "Ada Lovelace" })
        // The chip shows up among the texts of every TextView under selectedContacts.
        assertTrue(texts(fragment.binding.selectedContacts).contains("Ada Lovelace"))
    }

    /** A thread whose sender is blocked shows the banner; a tap on it unblocks the number and hides the banner. */
    @Test
    fun aBlockedSendersThreadShowsTheBannerAndATapUnblocksIt() {
        // The blocked-numbers provider is set up only in this test, before the number is added to
        // it.
        Robolectric.setupContentProvider(standin.provider.BlockedNumbersStandInProvider::class.java, "com.android.blockednumber")
        app.addBlockedNumber("+15550100")
        val banner = fragment(open()).binding.llBlockView
        assertTrue(banner.root.isShown)
        // The tap goes to the banner's text view.
        banner.text.performClick()
        settle()
        // GONE, not just hidden: the banner no longer takes up space.
        assertEquals(View.GONE, banner.root.visibility)
        // The tap also removed the number from the blocked list.
        assertTrue(app.getBlockedNumbers().isEmpty())
    }

    @Test
    fun theSmartReplyRowShowsWhatTheGeneratorAnswersAndWithoutLanguageIdItAnswersNothing() {
        // on a device ML Kit's init provider (in the manifest) starts its context once per process; here the
        // test does, from the same manifest entries, and the context lives on through the later tests
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val controller = open()
        // on coming back to the loaded thread, the screen asks ML Kit's smart reply generator about it
        controller.pause().resume()
        settle()
        val fragment = fragment(controller)
        val generator = fragment.smartReplyGenerator!!
        // Checks that the screen uses ML Kit's own implementation, not another generator.
        assertEquals(SmartReplyGeneratorImpl::class.java, generator.javaClass)
        // the language is identified first; with no Play services here, that fails and so does the answer
        val answer = generator.suggestReplies(listOf(TextMessage.createForLocalUser("Are you coming?", 2_000L)))
        // Waits up to 400 rounds of 25 ms, about 10 s, running the main looper so the task's
        // callbacks can complete it.
        for (round in 0 until 400) {
            if (answer.isComplete) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The cast fails if the task ended with another kind of exception, or with none.
        assertEquals("Failed to generate smart reply", (answer.exception as MlKitException).message)
        // the row has no suggestion to show
        assertEquals(0, fragment.binding.messageHolder.rvListSmartReply.adapter!!.itemCount)
    }

    /** Smart reply is asked about the thread's last ten messages, oldest first, the received ones as their sender's. */
    @Test
    fun smartReplyIsAskedAboutTheLastTenMessagesWithReceivedOnesAsTheSenders() {
        // twelve in all: the two of setUp, then sent and received ones in turn, the newest received
        for (i in 3..12) {
            val values = ContentValues()
            values.put(Telephony.Sms.ADDRESS, "+15550100")
            values.put(Telephony.Sms.BODY, "Message $i")
            values.put(Telephony.Sms.DATE, i * 1_000L)
            app.contentResolver.insert(Uri.parse(if (i % 2 == 0) "content://sms/inbox" else "content://sms/sent"), values)
        }
        val fragment = fragment(open())
        var asked: List<TextMessage>? = null
        // Replaces the screen's generator with one that records the list it gets and returns a
        // task that never completes, so nothing reaches the row.
        fragment.smartReplyGenerator = object : com.google.mlkit.nl.smartreply.SmartReplyGenerator {
            override fun suggestReplies(messages: List<TextMessage>) =
                com.google.android.gms.tasks.TaskCompletionSource<com.google.mlkit.nl.smartreply.SmartReplySuggestionResult>().task.also { asked = messages }
            override fun close() {}
            override fun getOptionalFeatures() = arrayOf<com.google.android.gms.common.Feature>()
        }
        // Calls the screen's request directly with its loaded messages, instead of waiting for a
        // resume to trigger it.
        fragment.suggestReplies(fragment.messages)
        // Of the twelve messages, only the last ten (3 to 12) are passed, oldest first, so setUp's
        // two are left out.
        assertEquals((3..12).map { "Message $it" }, asked!!.map { it.messageText })
        // Message 12 came into the inbox, so it is marked as not the local user's and carries the
        // sender's number as its user id.
        assertEquals(listOf(false, "+15550100"), asked!!.last().let { listOf(it.isLocalUser, it.userId) })
    }

    @Test
    fun sendButtonSendsTheTypedTextAsSmsAndTheThreadShowsIt() {
        val controller = open()
        val fragment = fragment(controller)
        fragment.binding.messageHolder.threadTypeMessage.setText("On my way")
        // The text fits in one SMS part, as the next assertions check.
        fragment.binding.messageHolder.threadSendMessage.performClick()
        settle()

        val sms = smsSent(controller.get())
        assertEquals("+15550100", sms.lastSentMultipartTextMessageParams.destinationAddress)
        assertEquals(listOf("On my way"), sms.lastSentMultipartTextMessageParams.parts)
        // the row waits in the outbox for the phone's answer
        app.contentResolver.query(Telephony.Sms.Outbox.CONTENT_URI, arrayOf(Telephony.Sms.BODY, Telephony.Sms.THREAD_ID), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("On my way", it.getString(0))
            assertEquals(threadId, it.getLong(1))
        }
        assertEquals("On my way", shownBodies(fragment).last())
        // Sending empties the composer.
        assertEquals("", fragment.binding.messageHolder.threadTypeMessage.text.toString())

        // the radio refuses it: the row is failed and the thread shows its error row, which offers a resend
        sms.lastSentMultipartTextMessageParams.sentIntents.single().send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null)
        settle()
        // The failure turns the stored row into type MESSAGE_TYPE_FAILED.
        assertEquals(1, count(Telephony.Sms.CONTENT_URI, "type = ${Telephony.Sms.MESSAGE_TYPE_FAILED} AND body = 'On my way'"))
        val list = fragment.binding.threadMessagesList
        val error = (list.adapter as ThreadAdapter).currentList.indexOfFirst { it is ThreadItem.ThreadError }
        // Scrolls first, because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(error)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(error)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the error row opens the resend sheet under this tag.
        val sheet = fragment.childFragmentManager.findFragmentByTag("ResendBottomSheetFragment")!!
        sheet.requireView().findViewById<View>(R.id.tv_resend)!!.performClick()
        settle()
        // The resend was a new send call, so lastSentMultipartTextMessageParams now holds its
        // intent; RESULT_OK confirms it.
        sms.lastSentMultipartTextMessageParams.sentIntents.single().send(app, Activity.RESULT_OK, null)
        settle()
        // After the confirmed resend, the message is counted in the sent box.
        assertEquals(1, count(Telephony.Sms.Sent.CONTENT_URI, "body = 'On my way'"))
    }

    private fun count(uri: Uri, selection: String): Int =
        app.contentResolver.query(uri, null, selection, null, null)!!.use { it.count }

    @Test
    fun anEmptyComposerSendsNothing() {
        val controller = open()
        fragment(controller).binding.messageHolder.threadSendMessage.performClick()
        settle()
        // An empty composer makes no send call at all, so the shadow still has no parameters.
        assertNull(smsSent(controller.get()).lastSentMultipartTextMessageParams)
    }

    @Test
    fun aDraftIsKeptOnLeavingAndRestoredOnReturn() {
        val controller = open()
        fragment(controller).binding.messageHolder.threadTypeMessage.setText("half written")
        // Taking the activity down to destroyed is what makes the screen store the draft.
        controller.pause().stop().destroy()
        settle()
        // The draft is stored as a provider row in the draft box.
        app.contentResolver.query(Telephony.Sms.Draft.CONTENT_URI, arrayOf(Telephony.Sms.BODY), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("half written", it.getString(0))
        }
        val again = fragment(open())
        // A new activity on the same thread puts the draft back into the composer.
        assertEquals("half written", again.binding.messageHolder.threadTypeMessage.text.toString())
    }

    @Test
    fun aPickedPhotoGoesAsMmsToTheMmsServiceAndTheMmsSentBox() {
        val controller = open()
        val fragment = fragment(controller)
        // MMS sending is switched on and mobile data reported as connected before anything is
        // sent.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_send_enable_mms", true).commit()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDataState(TelephonyManager.DATA_CONNECTED)
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // What the photo picker hands back (request 42)
        fragment.onActivityResult(42, Activity.RESULT_OK, Intent().setData(app.getMyFileUri(photo)))
        fragment.binding.messageHolder.threadTypeMessage.setText("Look")
        fragment.binding.messageHolder.threadSendMessage.performClick()
        settle()

        val sms = smsSent(controller.get())
        // The attachment turns the message into an MMS, so no SMS call is made.
        assertNull(sms.lastSentMultipartTextMessageParams)
        // Reads the PDU that the app wrote at the uri it handed to the MMS call.
        val pdu = app.contentResolver.openInputStream(sms.lastSentMultimediaMessageParams.contentUri)!!.use { it.readBytes() }
        // Kotlin's Byte is signed, so the value is masked with 0xFF before being compared as 0 to
        // 255.
        assertEquals(0x8C, pdu[0].toInt() and 0xFF)
        // ISO_8859_1 maps each byte to exactly one char, so the recipient's address in PLMN form
        // can be found in the binary PDU.
        assertTrue(String(pdu, Charsets.ISO_8859_1).contains("+15550100/TYPE=PLMN"))
        // the open thread shows it at once, after the SMS before it (MMS ids count apart from SMS ids)
        assertEquals(listOf("Hello there", "Are you coming?", "Look"), shownBodies(fragment))
        // The MMS waits in the outbox until the service answers.
        assertEquals(1, count(Uri.parse("content://mms/outbox"), "_id > 0"))
        // the phone's MMS service answers: the row moves to the sent box and the thread, reloaded, keeps the order
        sms.lastSentMultimediaMessageParams.sentIntent!!.send(app, Activity.RESULT_OK, null)
        settle()
        assertEquals(1, count(Uri.parse("content://mms/sent"), "_id > 0"))
        // The order after the reload matches the one before it, even though MMS and SMS ids are
        // numbered apart.
        assertEquals(listOf("Hello there", "Are you coming?", "Look"), shownBodies(fragment))
    }

    /** J9: a photo and a file from the picker and a sticker from the sticker panel show as chips above the composer and go as the MMS's parts. */
    @Test
    fun pickedPhotoFileAndStickerShowAsChipsAndGoAsTheMmsParts() {
        // the bundled sticker pack, put in the sticker store by the app's sync worker
        com.android.messenger.color.themes.Catalogue().sync()
        // The catalogue was synced before the screen opened, so the sticker panel finds the pack.
        val controller = open()
        val holder = fragment(controller).binding.messageHolder
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_send_enable_mms", true).commit()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDataState(TelephonyManager.DATA_CONNECTED)
        // The photo holds the bytes of a bundled PNG asset, a real image that the app can decode.
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(app.assets.open("data/stickers/basic.png").readBytes()) }
        val notes = File(app.cacheDir, "notes.txt").apply { writeText("Bring the tickets") }
        holder.threadAddAttachment.performClick()
        // Both the photo picker and the file picker must start an ACTION_GET_CONTENT intent.
        for ((button, file) in listOf(holder.attachmentPicker.choosePhoto to photo, holder.attachmentPicker.pickFile to notes)) {
            assertEquals(Intent.ACTION_GET_CONTENT, pick(controller, button, app.getMyFileUri(file)).action)
            // the picked file alone can be sent once it is ready (a photo after its size check)
            assertTrue(holder.threadSendMessage.isEnabled)
        }
        // a contact from the contact picker goes as its vCard
        addContact("Ada Lovelace", "+15550199")
        assertEquals(Intent.ACTION_PICK, pick(controller, holder.attachmentPicker.pickContact, Uri.parse("content://com.android.contacts/contacts/1")).action)
        holder.threadAddSticker.performClick()
        settle()
        // Taps the first pack, then the first sticker of that pack, settling after each tap.
        for (list in listOf(holder.attachmentSticker.rvSticker, holder.attachmentSticker.rvStickerItem)) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            settle()
        }

        val chips = holder.threadAttachmentsRecyclerview
        assertTrue(chips.isShown)
        // Chips appear in the order of adding, and the contact becomes a vCard file named after
        // its id.
        assertEquals(listOf("photo.png", "notes.txt", "1.vcf", "basic_1.png"), (chips.adapter as AttachmentsAdapter).currentList.map { it.filename })
        // the file's chip shows the size that DocumentSizeLoader reads off the main thread
        val size = chips.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.file_size)!!
        // Compares with the platform's short file size format for the file's own length, so the
        // expected text does not depend on the locale.
        assertEquals(android.text.format.Formatter.formatShortFileSize(app, notes.length()), size.text.toString())
        assertTrue(holder.threadSendMessage.isEnabled)
        holder.threadSendMessage.performClick()
        settle()
        assertTrue(smsSent(controller.get()).lastSentMultimediaMessageParams != null)
        // The MMS that was just sent is the only outbox row.
        val mmsId = app.contentResolver.query(Uri.parse("content://mms/outbox"), arrayOf(Telephony.Mms._ID), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            it.getLong(0)
        }
        val parts = app.contentResolver.query(Uri.parse("content://mms/$mmsId/part"),
            arrayOf(Telephony.Mms.Part._ID, Telephony.Mms.Part.CONTENT_TYPE, Telephony.Mms.Part.FILENAME), null, null, null)!!.use {
            // Walks the cursor until moveToNext fails, collecting each part's id, content type and
            // file name.
            generateSequence { if (it.moveToNext()) Triple(it.getLong(0), it.getString(1), it.getString(2)) else null }.toList()
        }
        // The parts keep the chips' order, each with the type of its content.
        assertEquals(listOf("image/png" to "photo.png", "text/plain" to "notes.txt", "text/x-vcard" to "1.vcf", "image/png" to "basic_1.png"), parts.map { it.second to it.third })
        // parts[2] is the vCard part; its content is read as text through the part uri.
        val card = app.contentResolver.openInputStream(Uri.parse("content://mms/part/${parts[2].first}"))!!.use { String(it.readBytes()) }
        assertTrue(card.contains("FN:Ada Lovelace") && card.contains("TEL:+15550199"))
        val sticker = app.contentResolver.openInputStream(Uri.parse("content://mms/part/${parts[3].first}"))!!.use { it.readBytes() }
        // The sticker is sent byte for byte as the bundled asset.
        assertTrue(sticker.contentEquals(app.assets.open("data/stickers/items/basic_1.png").readBytes()))
    }

    /** J9: a picked contact's vCard chip, once read, takes the message's attachment off through its remove button. */
    @Test
    fun aContactCardChipIsTakenOffByItsRemoveButton() {
        val controller = open()
        val holder = fragment(controller).binding.messageHolder
        addContact("Ada Lovelace", "+15550199")
        holder.threadAddAttachment.performClick()
        // The contact is picked before the chip list is read; pick settles until the card has been
        // read.
        pick(controller, holder.attachmentPicker.pickContact, Uri.parse("content://com.android.contacts/contacts/1"))
        val chips = holder.threadAttachmentsRecyclerview
        assertEquals(listOf("1.vcf"), (chips.adapter as AttachmentsAdapter).currentList.map { it.filename })
        // The remove button of the only chip.
        chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove_attachment_button)!!.performClick()
        settle()
        assertTrue((chips.adapter as AttachmentsAdapter).currentList.isEmpty())
    }

    @Test
    fun aPickedPhotoOverTheMmsSizeLimitIsCompressedToFitIt() {
        // The limit in bytes, stored under the preference the app reads before the screen opens.
        val limit = 300_000L
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putLong("mms_file_size_limit", limit).commit()
        // Random pixels compress poorly, so even as a PNG the 1000×1000 image is far above the
        // limit, as the next assertion checks. The fixed seed makes the same image on every run.
        val noise = java.awt.image.BufferedImage(1000, 1000, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val random = java.util.Random(7)
        for (x in 0 until 1000) for (y in 0 until 1000) noise.setRGB(x, y, random.nextInt())
        val photo = File(app.cacheDir, "large.png").apply { javax.imageio.ImageIO.write(noise, "png", this) }
        assertTrue(photo.length() > limit)
        val controller = open()
        val holder = fragment(controller).binding.messageHolder
        holder.threadAddAttachment.performClick()
        pick(controller, holder.attachmentPicker.choosePhoto, app.getMyFileUri(photo))
        val chip = (holder.threadAttachmentsRecyclerview.adapter as AttachmentsAdapter).attachments.single()
        // The chip points at a new compressed file, not at the picked one.
        assertTrue(chip.uri != app.getMyFileUri(photo))
        // The compressed bytes fit within the limit.
        assertTrue(app.contentResolver.openInputStream(chip.uri)!!.use { it.readBytes() }.size <= limit)
        assertTrue(holder.threadSendMessage.isEnabled)
    }

    @Test
    fun whichMessagesGoAsMms() {
        val fragment = fragment(open())
        val prefs = app.getSharedPreferences("message.color.app.PREFERENCES", 0)
        // A short text to one recipient, with no preference set, stays an SMS.
        assertFalse(fragment.shouldSendAsMms("short"))
        // a long text goes as MMS only when the setting says so
        val long = "x".repeat(200)
        assertFalse(app.shouldSendAsMms(long, listOf("+15550100"), emptyList()))
        prefs.edit().putBoolean("send_long_message_mms", true).commit()
        assertTrue(app.shouldSendAsMms(long, listOf("+15550100"), emptyList()))
        // The setting affects only long texts.
        assertFalse(app.shouldSendAsMms("short", listOf("+15550100"), emptyList()))
        // a group goes as MMS only when group messages are set to MMS
        assertFalse(app.shouldSendAsMms("short", listOf("+15550100", "+15550101"), emptyList()))
        prefs.edit().putBoolean("send_group_message_mms", true).commit()
        assertTrue(app.shouldSendAsMms("short", listOf("+15550100", "+15550101"), emptyList()))
        // any attachment makes an MMS
        val attachment = Attachment(null, 0, "content://x/1", "image/png", 0, 0, "1.png")
        // Clears every preference, so neither the long-text nor the group setting applies. The
        // attachment alone then makes the message an MMS, even with an empty text.
        prefs.edit().clear().commit()
        assertTrue(app.shouldSendAsMms("", listOf("+15550100"), listOf(attachment)))
    }

    @Test
    fun aScheduledMessageIsStoredWithItsAlarmAndSentWhenTheAlarmFires() {
        val controller = open()
        val fragment = fragment(controller)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Lets the app schedule exact alarms, so the alarm is set for the exact time.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        fragment.binding.messageHolder.threadTypeMessage.setText("Happy birthday")
        // attachment panel -> "schedule": the date picker, then the time picker, then the preview
        fragment.binding.messageHolder.attachmentPicker.scheduleMessage.performClick()
        // Tomorrow's date is taken before the dialogs open; its month is 0-based, as
        // DatePickerDialog expects.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        datePicker.updateDate(tomorrow[Calendar.YEAR], tomorrow[Calendar.MONTH], tomorrow[Calendar.DAY_OF_MONTH])
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(9, 30)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.isScheduledMessageShown)
        fragment.binding.messageHolder.threadSendMessage.performClick()
        settle()

        // The expected time is tomorrow at 09:30:00.000 in the default time zone.
        val at = DateTime(tomorrow.timeInMillis).withTime(9, 30, 0, 0)
        // The query runs on a separate thread, which onBackground joins before the result is used.
        val scheduled = onBackground { app.messagesDB.getScheduledThreadMessages(fragment.threadId) }.single()
        assertEquals("Happy birthday", scheduled.body)
        // The stored date is in whole seconds since the epoch, as an Int, while the alarm below
        // uses milliseconds.
        assertEquals((at.millis / 1000).toInt(), scheduled.date)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(at.millis, alarm.triggerAtTime)
        // Scheduling stores the message but sends nothing yet.
        assertNull(smsSent(controller.get()).lastSentMultipartTextMessageParams)

        // the alarm goes off
        alarm.operation!!.send()
        settle()
        app.contentResolver.query(Telephony.Sms.Outbox.CONTENT_URI, arrayOf(Telephony.Sms.BODY), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Happy birthday", it.getString(0))
        }
        // Once it is sent, the scheduled entry is gone.
        assertTrue(onBackground { app.messagesDB.getScheduledThreadMessages(fragment.threadId) }.isEmpty())
    }

    private fun <T> onBackground(block: () -> T): T {
        // Assigned inside the thread. join() makes the write visible here, and the !! fails if
        // block gives null.
        var result: T? = null
        val thread = Thread { result = block() }
        thread.start()
        thread.join()
        return result!!
    }

    @Test
    fun tappingABubbleOffersItsActionsAndCopiesTheCodeInIt() {
        // A third message, dated after setUp's two, whose body holds a number.
        receive("+15550100", "Your code is 482913", 3_000L)
        val controller = open()
        val list = fragment(controller).binding.threadMessagesList
        val position = (list.adapter as ThreadAdapter).currentList.indexOfFirst { it is Message && it.body.contains("482913") }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // The tap goes to the body view inside the bubble, not to the row itself.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.thread_message_body)!!.performClick()

        // the default "action on message click" is the menu: share, select text, copy and one entry per number
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Four entries: the three fixed ones and one for the single number in the body.
        assertEquals(4, popup.menu.size())
        assertEquals(listOf("Share", "Select text", "Copy", "Copy \"482913\""), (0 until 4).map { popup.menu.getItem(it).title.toString() })
        // findItem looks up by item id, not position. Id 4 is the entry that copies the number, as
        // the clipboard check confirms.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(4))
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("482913", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aContactCardInTheThreadOpensTheVCardViewerWhichListsItAndSavesIt() {
        val values = ContentValues()
        values.put(Telephony.Mms.THREAD_ID, threadId)
        // Dated 3, so this MMS is the only MMS in the thread.
        values.put(Telephony.Mms.DATE, 3L)
        // The last segment of the returned uri is the new MMS row's id, used to add its part.
        val mmsId = app.contentResolver.insert(Uri.parse("content://mms/inbox"), values)!!.lastPathSegment
        val part = ContentValues()
        part.put(Telephony.Mms.Part.CONTENT_TYPE, "text/x-vcard")
        part.put(Telephony.Mms.Part.FILENAME, "ada.vcf")
        val partUri = app.contentResolver.insert(Uri.parse("content://mms/$mmsId/part"), part)!!
        app.contentResolver.openOutputStream(partUri)!!.use {
            // A minimal vCard 3.0 with a name and a number, lines ending in CRLF.
            it.write("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ada Lovelace\r\nTEL:+15550199\r\nEND:VCARD\r\n".toByteArray())
        }
        val list = fragment(open()).binding.threadMessagesList
        // The first MMS row in the list is the one inserted above.
        val position = (list.adapter as ThreadAdapter).currentList.indexOfFirst { it is Message && it.isMMS }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val attachments = list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<ViewGroup>(R.id.thread_message_attachments_holder)!!
        // The first child of the attachments holder is the vCard's card.
        attachments.getChildAt(0).performClick()

        // The tap only starts the viewer's intent, so the test builds the activity from that
        // intent.
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(VCardViewerActivity::class.java.name, viewer.component!!.className)
        val activity = Robolectric.buildActivity(VCardViewerActivity::class.java, viewer).setup().get()
        settle()
        assertTrue(texts(activity.window.decorView).contains("Ada Lovelace"))
        // Runs the toolbar's save action as a menu tap would.
        activity.findViewById<Toolbar>(R.id.vcard_toolbar)!!.menu.performIdentifierAction(R.id.action_save_vcard_contact, 0)
        val save = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, save.action)
        // Saving hands the card on as an ACTION_VIEW of type text/x-vcard.
        assertEquals("text/x-vcard", save.type)
    }

    /**
     * Collects the text of every TextView, subclasses included, depth first in child order. Views
     * that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
