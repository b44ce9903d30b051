/*
 * Tests the reminder workers as the app runs them. setUp swaps in a test WorkManager that builds
 * workers through the app's own worker factory, so this must happen before enqueueReminders or any
 * worker run. The first test queues the reminders the way app start does and releases each one's
 * initial delay through the test driver. It then polls the shadow NotificationManager for each
 * notification's title and for the activity its tap opens. The second test runs the reminder
 * worker and the theme alert worker directly. It checks the alert's text and that the alert's tap
 * carries its own home_tab extra.
 */
package com.android.messenger.color.sync.workers

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.android.messenger.color.app.App
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.features.extensions.enqueueReminders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J41-J43: the reminders are queued from the app's start as periodic work and run through the app's worker
 * factory; each notification opens MainActivity (the theme alert on the Explore tab).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationWorkersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use looks up the shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        // The synchronous executor runs WorkManager's own tasks at once, and the app's factory
        // gives the workers their dependencies; a worker can still finish on its own dispatcher,
        // which is why await polls.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory((app as App).workerFactory!!).setExecutor(SynchronousExecutor()).build())
        // Granted so the workers' notifications are allowed to be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun theRemindersArePeriodicFromTheStartAndNotifyUnreadAndDefaultSms() {
        // Run off the main thread, because Room refuses queries there by default.
        runBlocking(Dispatchers.IO) {
            // Puts one conversation in the database before the reminders run.
            MessagesDatabase.getInstance(app).ConversationsDao()
                .insertOrUpdate(Conversation(9001L, "Hi", 0, false, "Ann", "", false, "+15550199"))
        }
        enqueueReminders(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // Each triple is a unique work name, the notification id to wait for and the title that
        // notification must have.
        for ((name, notificationId, title) in listOf(Triple("NotificationReminder", 87580, "You have unread messages"),
            Triple("NotificationSettingDefault", 87580090, "Set as default SMS app"))) {
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()
            // ENQUEUED, not finished, shows the work is waiting on its initial delay, as periodic
            // work from enqueueReminders does.
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            // Marks the initial delay as over so the driver runs the worker now rather than after
            // the delay.
            driver.setInitialDelayMet(work.id)
            val notification = await(notificationId)
            assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            // The shadow keeps the Intent the PendingIntent was made from, so the target activity
            // can be read from it.
            assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        }
    }

    @Test
    fun theNewThemeAlertOpensTheExploreTab() {
        // Posted after the unread reminder, whose tap names no tab, the alert's tap keeps its own.
        runBlocking(Dispatchers.IO) {
            MessagesDatabase.getInstance(app).ConversationsDao()
                .insertOrUpdate(Conversation(9001L, "Hi", 0, false, "Ann", "", false, "+15550199"))
            // Built without the app's factory, so this worker is created by WorkManager's default
            // construction.
            TestListenableWorkerBuilder<NotificationReminderWorker>(app).build().doWork()
        }
        // The reminder's tap intent carries home_tab as the text "null", not a tab number.
        assertEquals("null", shadowOf(notifications.getNotification(87580).contentIntent).savedIntent.getStringExtra("home_tab"))
        val worker = TestListenableWorkerBuilder<NotificationThemeAlertWorker>(app)
            .setWorkerFactory((app as App).workerFactory!!).setInputData(workDataOf("new_theme" to 3)).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val notification = notifications.getNotification(8734580)
        assertEquals("3 new themes were added. Take a look!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // Even though the reminder was posted first, the alert's intent keeps its own home_tab
        // value of "2".
        assertEquals("2", opens.getStringExtra("home_tab"))
    }

    /** The notification [id] once the worker, which runs on its own dispatcher, has posted it. */
    private fun await(id: Int): Notification {
        // At most 250 rounds of 20 ms each, about 5 seconds, before giving up.
        repeat(250) {
            // Runs whatever is queued on the main looper so that a post handed to it can take
            // place.
            shadowOf(Looper.getMainLooper()).idle()
            notifications.getNotification(id)?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when the notification never showed up within the time allowed.
        throw AssertionError("no notification $id")
    }
}
