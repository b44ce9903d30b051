/*
 * Exercises the list's search. The toolbar's search item opens a field, text typed into it fills
 * search_results_list, and a result row opens ThreadActivity. The first test matches on part of a
 * number and checks that the opened thread id equals the list's item id. The second puts a message
 * into the Room messages cache directly and checks which part of the result snippet carries the
 * ForegroundColorSpan.
 */
package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Telephony;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.core.database.messages.MessagesDatabase;
import com.android.messenger.color.core.database.messages.entities.Message;
import com.android.messenger.color.features.thread.ThreadActivity;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: the list's search finds a conversation by number; a hit opens its thread. */
@RunWith(RobolectricTestRunner.class)
public class SearchMessagesTest {

    /**
     * Closes the screens, waits for the app's threads to finish and clears the Room database
     * between tests.
     */
    @After
    public void settle() throws InterruptedException {
        ConversationScreens.settle();
    }


    @Test
    public void aQueryListsTheMatchAndAHitOpensTheThread() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Toolbar toolbar = activity.findViewById(R.id.toolBarMessage);
        // performIdentifierAction runs the search item's handler as a tap would, with no laid-out
        // menu view needed.
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        ConversationScreens.idle();

        ((EditText) activity.findViewById(R.id.top_toolbar_search)).setText("5550199");
        RecyclerView results = activity.findViewById(R.id.search_results_list);
        // Checking getChildCount makes the wait last until a result is laid out, not just until an
        // adapter is set.
        ConversationScreens.waitFor(() -> results.getAdapter() != null && results.getChildCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(ConversationScreens.texts(results.getChildAt(0)).toString().contains("5550199"));

        Application app = RuntimeEnvironment.getApplication();
        // Drains earlier intents, so the next one read is the result row's.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        results.getChildAt(0).performClick();
        Intent thread = shadowOf(app).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), thread.getComponent().getClassName());
        // Compares thread_id with the list's item id at row 0. The default of -1 fails on a
        // missing extra. The test relies on the +15550199 thread being row 0.
        assertEquals(list.getAdapter().getItemId(0), thread.getLongExtra("thread_id", -1));
    }

    /** A Korean word found in a message is coloured on exactly its own letters (each syllable is three letters once accents are folded). */
    @Test
    public void aKoreanWordInAMessageIsHighlightedOnItsOwnLetters() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|안녕하세요 친구");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        // Waiting for the row makes getItemId(0) available: it is the thread id given to the
        // cached message below.
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // the messages cache that the search reads, as an opened thread fills it
        Message message = new Message(1L, "안녕하세요 친구", Telephony.Sms.MESSAGE_TYPE_INBOX, -1, new ArrayList<>(), 1_700_000_060,
                true, list.getAdapter().getItemId(0), false, null, "+15550100", "+15550100", "", 0, false);
        // By default Room refuses database work on the main thread, so the insert runs on its own
        // thread, and join waits for it to finish before the search.
        Thread put = new Thread(() -> MessagesDatabase.Companion.getInstance(activity).MessagesDao().insertOrUpdate(message));
        put.start();
        put.join();
        ((Toolbar) activity.findViewById(R.id.toolBarMessage)).getMenu().performIdentifierAction(R.id.search, 0);
        ConversationScreens.idle();

        ((EditText) activity.findViewById(R.id.top_toolbar_search)).setText("친구");
        RecyclerView results = activity.findViewById(R.id.search_results_list);
        ConversationScreens.waitFor(() -> results.getAdapter() != null && results.getChildCount() > 0);
        Spanned snippet = (Spanned) ((TextView) results.getChildAt(0).findViewById(R.id.search_result_snippet)).getText();
        // Only the first ForegroundColorSpan is checked; index 0 throws if the snippet has no span
        // at all.
        ForegroundColorSpan span = snippet.getSpans(0, snippet.length(), ForegroundColorSpan.class)[0];
        // Square brackets mark the span's start and end in the expected string. Text after the end
        // of the span is not compared.
        assertEquals("안녕하세요 [친구]", snippet.toString().substring(0, snippet.getSpanStart(span)) + "["
                + snippet.subSequence(snippet.getSpanStart(span), snippet.getSpanEnd(span)) + "]");
    }
}
