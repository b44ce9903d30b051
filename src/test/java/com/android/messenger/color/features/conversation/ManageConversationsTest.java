/*
 * Each test drives the conversation list's action mode through Robolectric. It seeds SMS threads
 * with ConversationScreens.startWithMessages, waits for the rows, long-presses one and calls the
 * action mode callback's onActionItemClicked directly with a menu item. It then checks the rows,
 * the adapter's current list and the content providers. The helpers shown, rows, row and act read
 * the adapter's current list rather than laid-out views, so they still find conversations that are
 * off screen. ConversationScreens.settle after each test closes the opened screens and empties the
 * Room database, so each test starts from the same empty state.
 */
package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import app.conversation.listeners.ConversationModel;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.provider.BlockedNumbersStandInProvider;

/**
 * J5: a long press starts the action mode; pinning moves the thread to the top; a confirmed delete removes it from the list
 * and the phone; mark as read, rename, block and move to spam show at once and hold when the list is loaded again;
 * dial and copy number hand the number on and close the action mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageConversationsTest {

    /**
     * Runs after every test, failed ones included, so that background threads and open activities
     * of one test do not post into the next.
     */
    @After
    public void settle() throws InterruptedException {
        ConversationScreens.settle();
    }


    /**
     * Long-presses the row, then runs the main looper so the action mode can start, and fails at
     * once if it is not active. Returns the list's adapter, which exposes the action mode and its
     * callback to the caller.
     */
    private static ConversationsAdapter selectRow(RecyclerView list, View row) {
        row.performLongClick();
        ConversationScreens.idle();
        ConversationsAdapter adapter = (ConversationsAdapter) list.getAdapter();
        assertTrue(adapter.getActionModeCallback().isActive());
        return adapter;
    }

    /**
     * Before pinning, row 1 holds "Hello there". The seeded dates rise by one minute per message,
     * and the test relies on the later "Meeting at 5" thread being listed first.
     */
    @Test
    public void pinningPutsTheThreadFirst() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        // waitFor returns silently after about 100 rounds, so a list that never reaches two rows
        // surfaces as a failure in the lines below, not here.
        ConversationScreens.waitFor(() -> list.getChildCount() == 2);
        ConversationsAdapter adapter = selectRow(list, list.getChildAt(1));
        MenuItem pin = adapter.getActionMode().getMenu().findItem(res.R.id.cab_pin_conversation);
        assertTrue(pin.isVisible());
        // The click goes straight to the callback, as a tap on the bar would, so no menu view
        // needs to be laid out.
        adapter.getActionModeCallback().onActionItemClicked(adapter.getActionMode(), pin);
        ConversationScreens.waitFor(() -> ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
        // The condition is repeated as an assertion because waitFor does not fail on timeout; the
        // message then shows the texts that row 0 holds.
        assertTrue(ConversationScreens.texts(list.getChildAt(0)).toString(), ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
    }

    /** Select all in the action mode selects every row, and its title counts them as for a single row. */
    @Test
    public void selectAllCountsEveryRowInTheTitle() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getChildCount() == 2);
        ConversationsAdapter adapter = selectRow(list, list.getChildAt(0));
        View bar = activity.getWindow().getDecorView();
        // With one of two rows selected, the title reads "1 / 2". texts walks the whole decor
        // view, so the title is found wherever the bar places it.
        assertTrue(ConversationScreens.texts(bar).toString(), ConversationScreens.texts(bar).contains("1 / 2"));
        java.util.ArrayList<View> selectAll = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains "Select all", ignoring case.
        // get(0) throws if the action mode shows no such view.
        bar.findViewsWithText(selectAll, "Select all", View.FIND_VIEWS_WITH_TEXT);
        selectAll.get(0).performClick();
        ConversationScreens.idle();
        assertTrue(ConversationScreens.texts(bar).toString(), ConversationScreens.texts(bar).contains("2 / 2"));
        // The adapter's selection must hold both rows, not only the title text.
        assertEquals(2, adapter.getSelectedConversations().size());
    }

    @Test
    public void deletingAfterConfirmingRemovesTheThreadFromTheListAndThePhone() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Win a prize");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getChildCount() == 2);
        ConversationsAdapter adapter = selectRow(list, list.getChildAt(0));
        MenuItem delete = adapter.getActionMode().getMenu().findItem(res.R.id.cab_delete);
        // Delete asks first. Without the positive button's click below, nothing is removed.
        adapter.getActionModeCallback().onActionItemClicked(adapter.getActionMode(), delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Counts adapter items rather than laid-out children.
        ConversationScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The deleted row 0 was the "Win a prize" thread, so the one left must be "Hello there".
        assertTrue(ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
        // The provider's sms table must hold only the other thread's message, which shows the
        // delete reached the phone's store and not just the list.
        try (Cursor left = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://sms"), new String[]{"address"}, null, null, null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("+15550100", left.getString(0));
        }
    }

    /** The conversation with [number] among [list]'s rows, null when it has none. */
    private static Conversation shown(RecyclerView list, String number) {
        // Returns null before an adapter is attached, so it can be polled from waitFor straight
        // after a screen opens.
        if (list.getAdapter() == null) return null;
        // The current list can hold items other than ConversationModel, and these are skipped. The
        // first conversation whose phone number equals number is returned.
        return ((ConversationsAdapter) list.getAdapter()).getCurrentList().stream().filter(i -> i instanceof ConversationModel)
                .map(i -> ((ConversationModel) i).conversation).filter(c -> c.getPhoneNumber().equals(number)).findFirst().orElse(null);
    }

    /**
     * Counts only ConversationModel items, so other kinds of list item do not change the total.
     * Returns 0 while no adapter is set.
     */
    private static long rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((ConversationsAdapter) list.getAdapter()).getCurrentList().stream()
                .filter(i -> i instanceof ConversationModel).count();
    }

    /** The row of the conversation with [number], scrolled into view. */
    private static View row(RecyclerView list, String number) throws InterruptedException {
        // Waits for the conversation to appear in the data first. If it never comes, the search
        // loop below runs past the end of the list and throws IndexOutOfBoundsException.
        ConversationScreens.waitFor(() -> shown(list, number) != null);
        java.util.List<?> items = ((ConversationsAdapter) list.getAdapter()).getCurrentList();
        int position = 0;
        while (!(items.get(position) instanceof ConversationModel
                && ((ConversationModel) items.get(position)).conversation.getPhoneNumber().equals(number))) position++;
        // Scrolling, then idling, lets the RecyclerView bind a holder for that position. For an
        // item that is not laid out, findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        ConversationScreens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Selects the row of the conversation with [number] and taps [action] of the action mode. */
    private static ConversationsAdapter act(RecyclerView list, String number, int action) throws InterruptedException {
        ConversationsAdapter adapter = selectRow(list, row(list, number));
        MenuItem item = adapter.getActionMode().getMenu().findItem(action);
        // Fails on a menu item the action mode hides for this selection, rather than clicking an
        // action a user could not reach.
        assertTrue(item.isVisible());
        adapter.getActionModeCallback().onActionItemClicked(adapter.getActionMode(), item);
        // Runs the main looper once, so effects posted by the action are visible before the caller
        // asserts.
        ConversationScreens.idle();
        return adapter;
    }

    @Test
    public void dialAndCopyNumberHandTheNumberToTheDialerAndTheClipboard() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        // act waits for the row itself, so this test needs no separate wait on the list.
        ConversationsAdapter adapter = act(list, "+15550100", res.R.id.cab_dial_number);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The dial intent carries the number as the scheme-specific part of its data URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+15550100", dial.getData().getSchemeSpecificPart());
        // Each of dial and copy ends the action mode on its own.
        assertFalse(adapter.getActionModeCallback().isActive());
        // A second act has to select the row again, because the first action closed the mode.
        act(list, "+15550100", res.R.id.cab_copy_number);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The clip's first item must hold the number as text.
        assertEquals("+15550100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(adapter.getActionModeCallback().isActive());
    }

    @Test
    public void readRenameBlockAndSpamShowAtOnceAndHoldOnTheNextLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the start, so that blocking has a provider to write into. The last
        // query of the test reads it back.
        Robolectric.setupContentProvider(BlockedNumbersStandInProvider.class, "com.android.blockednumber");
        // Three single threads are seeded here. The group thread is added below, and the reopen
        // then loads all four.
        ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Win a prize", "+15550177|Cheap pills");
        // A group thread, as the phone keeps one: its recipients' thread, then a message in it.
        Uri group = Uri.parse("content://mms-sms/threadID").buildUpon()
                .appendQueryParameter("recipient", "+15550111").appendQueryParameter("recipient", "+15550122").build();
        ContentValues message = new ContentValues();
        // Column 0 of the first row of this query is taken as the group's thread id. The message
        // is put into that thread so that it joins the group conversation.
        try (Cursor c = app.getContentResolver().query(group, null, null, null, null)) {
            c.moveToFirst();
            message.put("thread_id", c.getLong(0));
        }
        message.put("address", "+15550111");
        message.put("body", "Lunch, everyone?");
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), message);
        // A new MainActivity loads the list again, now including the group thread inserted after
        // startWithMessages.
        MainActivity activity = ConversationScreens.reopen();
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        RecyclerView spam = ConversationScreens.list(activity, R.id.conversationsSpamList);
        // Waits for four conversations: the three single threads and the group.
        ConversationScreens.waitFor(() -> rows(list) == 4);

        act(list, "+15550100", res.R.id.cab_mark_as_read);
        // Asserted right after act's single idle, with no wait, because the read flag must show at
        // once.
        assertTrue(shown(list, "+15550100").getRead());
        // Block asks for confirmation like delete does. After confirming, the blocked conversation
        // must leave the list.
        act(list, "+15550199", res.R.id.cab_block_number);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ConversationScreens.waitFor(() -> shown(list, "+15550199") == null);
        assertEquals(null, shown(list, "+15550199"));
        // The group is looked up by +15550111, its first recipient, which the test expects as the
        // conversation's phone number.
        ConversationsAdapter adapter = act(list, "+15550111", res.R.id.cab_rename_conversation);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.rename_conv_input_layout)).setText("Lunch club");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ConversationScreens.idle();
        assertTrue(ConversationScreens.texts(row(list, "+15550111")).contains("Lunch club"));
        // The action mode is ended here, before the next long press. After dial and copy, no such
        // call is made.
        adapter.getActionMode().finish();
        act(list, "+15550177", res.R.id.cab_move_to_spam);
        // Spam goes to a second list on the same screen. The wait also covers that list having no
        // adapter yet.
        ConversationScreens.waitFor(() -> spam.getAdapter() != null && spam.getAdapter().getItemCount() == 1);
        assertEquals(1, spam.getAdapter().getItemCount());

        // The next start loads the list again from the phone's store.
        RecyclerView again = ConversationScreens.list(ConversationScreens.reopen(), R.id.conversationsList);
        ConversationScreens.waitFor(() -> rows(again) == 2 && shown(again, "+15550111") != null
                && shown(again, "+15550111").getTitle().equals("Lunch club"));
        assertEquals(2, rows(again));
        assertTrue(ConversationScreens.texts(row(again, "+15550111")).contains("Lunch club"));
        assertTrue(shown(again, "+15550100").getRead());
        // The read flag must also be stored in the sms provider as 1, not only in the list's data.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms"), new String[]{"read"}, "address = ?",
                new String[]{"+15550100"}, null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        // Only the first blocked row is read, and it must be the number blocked above.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://com.android.blockednumber/blocked"),
                new String[]{"original_number"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("+15550199", c.getString(0));
        }
    }
}
