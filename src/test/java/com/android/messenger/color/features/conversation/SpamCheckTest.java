/*
 * Runs one Robolectric scenario. Spam detection is switched on from the spam settings screen,
 * every received SMS is queued for a DetectSpamWorker check against a local SpamCheckServer, and
 * the flagged conversation moves from the inbox list to the spam list. The thread screen's action
 * button then returns that conversation to the inbox. WorkManager is built with the app's own
 * worker factory and a synchronous executor so that queued checks run inside the test. The server
 * lives in a static field and is reused once started, and the thread screen is kept in a field so
 * the @After method can tear it down.
 */
package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.android.messenger.color.R;
import com.android.messenger.color.app.App;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.app.sync.workers.DetectSpamWorker;
import com.android.messenger.color.core.network.NetworkConfig;
import com.android.messenger.color.features.setting.spam.SpamActivity;
import com.android.messenger.color.features.thread.ThreadActivity;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.SpamCheckServer;

/** J20: auto-detection asks the spam check stand-in about received messages; spam moves to the Spam tab, "not spam" brings it back. */
@RunWith(RobolectricTestRunner.class)
public class SpamCheckTest {
    private static SpamCheckServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The thread screen that a test opened: closed at its end, so that its fragment leaves the EventBus. */
    private ActivityController<ThreadActivity> threadScreen;

    @After
    public void closeThreadScreen() throws Exception {
        // The field is null when the test stopped before opening the thread screen, so there is
        // nothing to close.
        if (threadScreen != null) {
            try {
                // A RuntimeException from a screen that is already torn down is swallowed, so the
                // settle below still runs.
                threadScreen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
            }
            settle();
        }
    }

    @After
    public void settle() throws Exception {
        // Builds an ArchiveAndRecycleBinTest instance and calls its settle, so both classes settle
        // the same way.
        new ArchiveAndRecycleBinTest().settle();
    }

    /**
     * Polled by the wait in the test; the DetectSpamWorker class name serves as the tag for
     * finding its queued jobs.
     */
    private boolean spamChecksDone() throws Exception {
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(DetectSpamWorker.class.getName()).get();
        // An empty list counts as not done, so the wait cannot pass before anything is enqueued.
        // Otherwise every job must be finished, that is succeeded, failed or cancelled.
        return !work.isEmpty() && work.stream().allMatch(w -> w.getState().isFinished());
    }

    @Test
    public void spamGoesToTheSpamTabAndNotSpamBringsItBack() throws Exception {
        if (server == null) {
            // The word list is found at ../stubs/spam/words.txt when that path is a file, else at
            // stubs/spam/words.txt relative to the working directory.
            File words = new File("../stubs/spam/words.txt").isFile() ? new File("../stubs/spam/words.txt") : new File("stubs/spam/words.txt");
            server = SpamCheckServer.start(words, 0);
        }
        // Points the app's SMS API at the local server before any check is queued.
        NetworkConfig.setSmsApiBaseUrl(server.baseUrl());
        // SynchronousExecutor runs each job on the calling thread, and the app's workerFactory
        // supplies the DetectSpamWorker instances.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setWorkerFactory(((App) app).workerFactory).setExecutor(new SynchronousExecutor()).build());
        // The role is first made available in Robolectric's role manager and then marked as held.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_CALL_SCREENING);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        // Each argument is an address and a body joined by "|", giving two conversations.
        MainActivity main = ConversationScreens.startWithMessages("+15550100|See you at lunch", "+15550177|You have WON a free prize, claim now");
        RecyclerView inbox = ConversationScreens.list(main, R.id.conversationsList);
        RecyclerView spam = ConversationScreens.list(main, R.id.conversationsSpamList);
        // Both threads must be in the inbox before anything is flagged.
        ConversationScreens.waitFor(() -> inbox.getAdapter() != null && inbox.getAdapter().getItemCount() == 2);

        // The auto-spam banner's setting opens the spam settings, where detection is turned on.
        main.findViewById(R.id.tvSetting).performClick();
        // Takes the intent that the click on tvSetting started, so SpamActivity is built with its
        // extras.
        Intent settings = shadowOf(app).getNextStartedActivity();
        SpamActivity spamSettings = Robolectric.buildActivity(SpamActivity.class, settings).setup().get();
        spamSettings.findViewById(R.id.rl_auto_detect_spam).performClick();

        // Each received message is checked, as the receiver queues it.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms"), new String[]{"thread_id", "body"}, null, null, null)) {
            while (c.moveToNext()) DetectSpamWorker.enqueue(app, c.getLong(0), c.getString(1));
        }
        // spamChecksDone throws checked exceptions from the WorkInfo future; they are rethrown
        // unchecked to fit the lambda.
        ConversationScreens.waitFor(() -> {
            try {
                return spamChecksDone();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Finished jobs do not mean the lists have refreshed, so this waits for one spam row and
        // one inbox row.
        ConversationScreens.waitFor(() -> spam.getAdapter() != null && spam.getAdapter().getItemCount() == 1
                && inbox.getAdapter().getItemCount() == 1);
        assertEquals(1, spam.getAdapter().getItemCount());
        // With one thread left in the inbox, child 0 is that thread's row.
        assertTrue(ConversationScreens.texts(inbox.getChildAt(0)).contains("See you at lunch"));

        // The spam thread's banner: "not spam" moves it back to the inbox.
        long spamThread;
        // Finds the flagged thread's id by its sender address. The result of moveToFirst is not
        // checked, so a missing row fails at getLong.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms"), new String[]{"thread_id"},
                "address = ?", new String[]{"+15550177"}, null)) {
            c.moveToFirst();
            spamThread = c.getLong(0);
        }
        // Opened as a row of the list opens it.
        Intent thread = new Intent(app, ThreadActivity.class).putExtra("thread_id", spamThread)
                .putExtra("thread_title", "+15550177").putExtra("was_protection_handled", true)
                .putExtra("open_thread_conversation", true);
        // Stored in the field before anything else can fail, so the @After method closes it either
        // way.
        threadScreen = Robolectric.buildActivity(ThreadActivity.class, thread).setup();
        ThreadActivity threadActivity = threadScreen.get();
        // Lets the thread screen finish loading before its action button is clicked.
        settle();
        threadActivity.findViewById(R.id.action_button).performClick();
        settle();
        // The result is checked on the MainActivity that ConversationScreens.reopen returns, whose
        // inbox must show both threads again.
        MainActivity home = ConversationScreens.reopen();
        RecyclerView inboxAgain = ConversationScreens.list(home, R.id.conversationsList);
        ConversationScreens.waitFor(() -> inboxAgain.getAdapter() != null && inboxAgain.getAdapter().getItemCount() == 2);
        assertEquals(2, inboxAgain.getAdapter().getItemCount());
    }
}
