/*
 * Exercises archiving and the recycle bin through the real screens. Conversations are seeded
 * through ConversationScreens and acted on through each list's long-press action mode and
 * confirmation dialog. The outcome is checked both on screen and in the SMS content provider or
 * the Room database. Because the app works on background threads, each step waits through
 * ConversationScreens.waitFor. The public settle, run after every test and also called from
 * another test class, polls until those threads end. Database reads go to a separate thread
 * through io, and the thirty-day purge is driven by rewriting the bin's timestamps in SQL.
 */
package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.res4.ResourceIds;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.core.base_simple.adapters.StatefulRecyclerAdapter;
import com.android.messenger.color.core.base_simple.extensions.Context_MessagesKt;
import com.android.messenger.color.core.database.helper.DeleteConversationKt;
import com.android.messenger.color.core.database.messages.MessagesDatabase;
import com.android.messenger.color.features.archived.ArchivedConversationsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J18 archive and J19 recycle bin, from the home screen's list, its menu and the More tab. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveAndRecycleBinTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets the app's background threads end before the next test. */
    @After
    public void settle() throws InterruptedException {
        // Open screens are closed before the polling below starts.
        ConversationScreens.closeScreens();
        // Polls every 50 ms and stops after ten polls in a row with no live thread named
        // "Thread-…", the default name of an unnamed Thread. Any busy poll resets the count to
        // zero, and 300 rounds cap the wait at about 15 seconds of sleeping.
        for (int quiet = 0, round = 0; quiet < 10 && round < 300; round++) {
            Thread.sleep(50);
            ConversationScreens.idle();
            boolean working = Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.isAlive() && t.getName().startsWith("Thread-"));
            quiet = working ? 0 : quiet + 1;
        }
    }

    /** Long-presses the row showing [text] and picks [action] in the list's action mode, then confirms. */
    private static void act(RecyclerView list, String text, int action) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose texts contain text is long-pressed; with a unique text this selects
            // one conversation and starts the adapter's action mode.
            if (ConversationScreens.texts(list.getChildAt(i)).contains(text)) list.getChildAt(i).performLongClick();
        }
        ConversationsAdapter adapter = (ConversationsAdapter) list.getAdapter();
        ActionMode mode = adapter.getActionMode();
        // The callback is invoked directly with the item found in the action mode's menu, and
        // confirm then accepts the dialog this action opens.
        adapter.getActionModeCallback().onActionItemClicked(mode, mode.getMenu().findItem(action));
        confirm();
    }

    /** Selects the first row of a StatefulRecyclerAdapter list and runs [action] of its action mode. */
    private static void actOnFirst(RecyclerView list, int action) {
        // Only the first visible row is selected, so callers check beforehand which conversation
        // sits there.
        list.getChildAt(0).performLongClick();
        ((StatefulRecyclerAdapter<?>) list.getAdapter()).onActionItemClicked(action);
    }

    /**
     * Accepts the most recent dialog through its positive button, so it must run after the action
     * that opened that dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private List<String> smsBodies() {
        List<String> bodies = new ArrayList<>();
        // Bodies come back ordered by date ascending, which is the order the expected lists use;
        // try-with-resources closes the cursor.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms"), new String[]{"body"}, null, null, "date")) {
            while (c.moveToNext()) bodies.add(c.getString(0));
        }
        return bodies;
    }

    /**
     * Runs work on a new thread named test-io and joins it, so the query is not on the main thread
     * and its results are visible once io returns. The name does not start with "Thread-", so
     * settle does not wait on it.
     */
    private static void io(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work, "test-io");
        thread.start();
        thread.join();
    }

    @Test
    public void archivedConversationsLeaveTheListAndAreUnarchivedOrEmptiedFromTheArchive() throws Exception {
        MainActivity main = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(main, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // "Meeting at 5" is archived first and then "Hello there", and the count must fall to 1
        // and then to 0.
        act(list, "Meeting at 5", R.id.cab_archive);
        ConversationScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        act(list, "Hello there", R.id.cab_archive);
        ConversationScreens.waitFor(() -> list.getAdapter().getItemCount() == 0);

        ((BottomNavigationView) main.findViewById(ResourceIds.navView)).setSelectedItemId(ResourceIds.moreFragment);
        ConversationScreens.idle();
        // The More tab's archive row must read "Archived conversations" before it is tapped.
        assertEquals("Archived conversations", ((TextView) main.findViewById(R.id.archive_setting).findViewById(R.id.name_setting)).getText().toString());
        main.findViewById(R.id.archive_setting).performClick();
        ConversationScreens.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ArchivedConversationsActivity.class.getName(), opened.getComponent().getClassName());
        ArchivedConversationsActivity archive = Robolectric.buildActivity(ArchivedConversationsActivity.class, opened).setup().get();
        RecyclerView archived = archive.findViewById(R.id.conversations_list);
        ConversationScreens.waitFor(() -> archived.getAdapter() != null && archived.getAdapter().getItemCount() == 2);

        // Newest first: "Meeting at 5" leads; it goes back to the list.
        assertTrue(ConversationScreens.texts(archived.getChildAt(0)).contains("Meeting at 5"));
        actOnFirst(archived, R.id.cab_unarchive);
        // Only the "Hello there" conversation stays archived.
        ConversationScreens.waitFor(() -> archived.getAdapter().getItemCount() == 1);
        // Nothing is left selected: the selection bar closes.
        assertNull(((StatefulRecyclerAdapter<?>) archived.getAdapter()).getActionMode());
        List<String> listed = new ArrayList<>();
        // getNonArchived runs on the io thread, and its one conversation must have the snippet
        // "Meeting at 5".
        io(() -> MessagesDatabase.Companion.getInstance(app).ConversationsDao().getNonArchived().forEach(c -> listed.add(c.getSnippet())));
        assertEquals(List.of("Meeting at 5"), listed);

        // Emptying the archive deletes what is left in it, from the phone's store too.
        ((Toolbar) archive.findViewById(R.id.archive_toolbar)).getMenu().performIdentifierAction(R.id.empty_archive, 0);
        confirm();
        ConversationScreens.waitFor(() -> archived.getAdapter().getItemCount() == 0);
        // settle waits for the background deletion to reach the SMS provider before the bodies are
        // read.
        settle();
        // "Hello there" was deleted with the archive, and only the unarchived message remains.
        assertEquals(List.of("Meeting at 5"), smsBodies());
    }

    @Test
    public void deletedConversationsGoToTheRecycleBinWhereTheyAreRestoredOrDeletedForGood() throws Exception {
        // commit writes the setting synchronously, so the recycle bin is already on when the home
        // screen starts.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("use_recycle_bin", true).commit();
        MainActivity main = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(main, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // With the bin setting on, cab_delete removes the conversation from the list.
        act(list, "Meeting at 5", R.id.cab_delete);
        ConversationScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Still on the phone while in the bin.
        assertEquals(List.of("Hello there", "Meeting at 5"), smsBodies());

        ((Toolbar) main.findViewById(R.id.toolBarMessage)).getMenu().performIdentifierAction(R.id.show_recycle_bin, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        ActivityController<RecycleBinConversationsActivity> controller =
                Robolectric.buildActivity(RecycleBinConversationsActivity.class, opened).setup();
        RecyclerView binned = controller.get().getBinding().getConversationsList();
        ConversationScreens.waitFor(() -> binned.getAdapter() != null && binned.getAdapter().getItemCount() == 1);
        assertTrue(ConversationScreens.texts(binned.getChildAt(0)).contains("Meeting at 5"));

        // Restoring asks for confirmation, so confirm follows the action.
        actOnFirst(binned, R.id.cab_restore);
        confirm();
        ConversationScreens.waitFor(() -> binned.getAdapter().getItemCount() == 0);
        // The emptied bin says so and no longer offers to empty it.
        TextView placeholder = controller.get().getBinding().getNoConversationsPlaceholder();
        // The placeholder turns visible only after the background restore, so the wait comes
        // before the plain assertion.
        ConversationScreens.waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertFalse(controller.get().getBinding().getToolbar().getMenu().findItem(R.id.empty_recycle_bin).isVisible());
        // Back on the home screen, the restored conversation is listed again.
        RecyclerView again = ConversationScreens.list(ConversationScreens.reopen(), R.id.conversationsList);
        ConversationScreens.waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2);
        assertEquals(2, again.getAdapter().getItemCount());

        // Deleted again, then the bin is emptied: the messages are gone for good.
        act(again, "Meeting at 5", R.id.cab_delete);
        ConversationScreens.waitFor(() -> again.getAdapter().getItemCount() == 1);
        // The test relies on pausing and resuming the bin screen to make it show the newly binned
        // conversation.
        controller.pause().resume();
        ConversationScreens.waitFor(() -> binned.getAdapter().getItemCount() == 1);
        controller.get().getBinding().getToolbar().getMenu().performIdentifierAction(R.id.empty_recycle_bin, 0);
        confirm();
        ConversationScreens.waitFor(() -> binned.getAdapter().getItemCount() == 0);
        settle();
        // After emptying the bin, only "Hello there" stays in the SMS provider.
        assertEquals(List.of("Hello there"), smsBodies());
    }

    @Test
    public void theBinKeepsMessagesForThirtyDaysThenPurgesThem() throws Exception {
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("use_recycle_bin", true).commit();
        ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        settle();
        // One day in milliseconds: 24 × 60 × 60 = 86,400, and times 1000L gives 86,400,000 as a
        // long.
        long day = 24 * 60 * 60 * 1000L;
        // Both conversations are deleted on the io thread with the bin on. The UPDATE then sets
        // deleted_ts for each bin row whose id matches a message with body "Hello there" to now
        // minus 31 days, and every other row to now minus 29 days. This places the two messages on
        // either side of the thirty-day limit.
        io(() -> {
            for (long threadId : new long[]{threadOf("+15550100"), threadOf("+15550199")}) {
                DeleteConversationKt.deleteConversation(app, threadId);
            }
            // "Hello there" has been in the bin for 31 days, "Meeting at 5" for 29.
            MessagesDatabase.Companion.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                    "UPDATE recycle_bin_messages SET deleted_ts = CASE WHEN id IN (SELECT id FROM messages WHERE body = ?) THEN ? ELSE ? END",
                    new Object[]{"Hello there", System.currentTimeMillis() - 31 * day, System.currentTimeMillis() - 29 * day});
        });
        // Clearing last_recycle_bin_check means no earlier check time is stored when the purge
        // below runs.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().remove("last_recycle_bin_check").commit();
        Context_MessagesKt.checkAndDeleteOldRecycleBinMessages(app, null);
        // settle waits for any background threads the purge started before the provider is read.
        settle();
        // Only the 29-day-old message survives in the SMS provider; the 31-day-old one was purged.
        assertEquals(List.of("Meeting at 5"), smsBodies());
        List<String> stillBinned = new ArrayList<>();
        io(() -> MessagesDatabase.Companion.getInstance(app).ConversationsDao().getAllWithMessagesInRecycleBin()
                .forEach(c -> stillBinned.add(c.getPhoneNumber())));
        // The bin still holds the conversation of +15550199, whose message is under the thirty-day
        // limit.
        assertEquals(List.of("+15550199"), stillBinned);
    }

    private long threadOf(String address) {
        // Takes the thread id from the first SMS row with that address; each seeded number has
        // exactly one message in this test.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms"), new String[]{"thread_id"},
                "address = ?", new String[]{address}, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
